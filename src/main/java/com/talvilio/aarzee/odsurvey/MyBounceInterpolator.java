package com.talvilio.aarzee.odsurvey;

import android.view.animation.Interpolator;

/**
 * Damped bounce for RoadInfo's button animation: the value overshoots 1 and settles there, with
 * the swing shrinking by amplitude and repeating by frequency.
 */
public class MyBounceInterpolator implements Interpolator {

    private final double mAmplitude;
    private final double mFrequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1);
    }
}
