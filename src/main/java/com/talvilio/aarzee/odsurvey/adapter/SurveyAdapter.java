/*
 * Shows SurveyModel records in a RecyclerView, one row each with vehicle type,
 * origin-to-destination route and time. The adapter keeps the caller's list by reference, so the
 * caller must notify the adapter after changing that list.
 */
package com.talvilio.aarzee.odsurvey.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvilio.aarzee.odsurvey.R;
import com.talvilio.aarzee.odsurvey.model.SurveyModel;

import java.util.List;

public class SurveyAdapter extends RecyclerView.Adapter<SurveyAdapter.VH> {
    private final List<SurveyModel> list;
    public SurveyAdapter(List<SurveyModel> list) { this.list = list; }

    @Override public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_survey, parent, false);
        return new VH(v);
    }

    @Override public void onBindViewHolder(VH holder, int position) {
        SurveyModel o = list.get(position);
        holder.txtVehicle.setText(o.vehicleType);
        // Joins origin and destination with an arrow, so origin A and destination B read as "A →
        // B".
        holder.txtRoute.setText(o.originDistrict + " → " + o.destinationDistrict);
        holder.txtTime.setText(o.sTime);
    }

    @Override public int getItemCount() { return list.size(); }

    /**
     * Looks up the three text views once per inflated row, so binding only has to set text.
     */
    static class VH extends RecyclerView.ViewHolder {
        TextView txtVehicle, txtRoute, txtTime;
        VH(View v) {
            super(v);
            txtVehicle = v.findViewById(R.id.txtVehicle);
            txtRoute = v.findViewById(R.id.txtRoute);
            txtTime = v.findViewById(R.id.txtTime);
        }
    }
}
