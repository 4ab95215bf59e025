/*
 * Carries one freight survey record as public mutable fields and has no behaviour of its own. It
 * has two constructors: one fills only the fields a list row shows, and the other fills every
 * field. Which constructor built an object decides which fields are set; the rest keep Java
 * defaults.
 */
package com.talvilio.aarzee.odsurvey.model;

public class FreightModel {
    /**
     * Stays 0 when the display constructor is used, so it only identifies a record built with the
     * full constructor.
     */
    public int id;
    //common:
    public String sDate, sDay, refNo, sTime,vehicleType ;

    //survey specific:
    public String originCountry, originRegion, originDistrict, destinationCountry, destinationRegion, destinationDistrict, freightType, freightWeight, startTime, startDate, arrivalTime, arrivalDate, tripFrequency, tripFrequencyOther ;
    /**
     * Travel time is kept as separate hour and minute ints, not as one duration; both stay 0 after
     * the display constructor.
     */
    public int travelTimeHr, travelTimeMin ;
    public double travelDistance ;

    /**
     * headerUuid is set only by the full constructor; surveyUuid is set by both constructors.
     */
    public String headerUuid;
    public String surveyUuid;

    //constructor for display
    public FreightModel(String refNo, String surveyUuid, String sDate, String sTime, String vehicleType, String originDistrict, String destinationDistrict) {
        // Sets seven fields. id, travelTimeHr and travelTimeMin stay 0, travelDistance stays 0.0,
        // and every other String stays null. The parameter order differs from the field order:
        // refNo and surveyUuid come first, before sDate.
        this.refNo = refNo;
        this.sDate = sDate;
        this.sTime = sTime;
        this.vehicleType = vehicleType;
        this.originDistrict = originDistrict;
        this.destinationDistrict = destinationDistrict;
        this.surveyUuid = surveyUuid;
    }

    //constructor for complete record:
    public FreightModel(int id, String sDate, String sDay, String refNo, String sTime, String vehicleType, String originCountry, String originRegion, String originDistrict, String destinationCountry, String destinationRegion, String destinationDistrict, String freightType, String freightWeight, String startTime, String startDate, String arrivalTime, String arrivalDate, String tripFrequency, String tripFrequencyOther, int travelTimeHr, int travelTimeMin, double travelDistance, String headerUuid, String surveyUuid) {
        // Copies twenty-five positional arguments to the fields of the same names. Because most of
        // them are Strings, swapping two neighbours such as startTime and startDate still compiles
        // and silently stores the wrong values.
        this.id = id;
        this.sDate = sDate;
        this.sDay = sDay;
        this.refNo = refNo;
        this.sTime = sTime;
        this.vehicleType = vehicleType;
        this.originCountry = originCountry;
        this.originRegion = originRegion;
        this.originDistrict = originDistrict;
        this.destinationCountry = destinationCountry;
        this.destinationRegion = destinationRegion;
        this.destinationDistrict = destinationDistrict;
        this.freightType = freightType;
        this.freightWeight = freightWeight;
        this.startTime = startTime;
        this.startDate = startDate;
        this.arrivalTime = arrivalTime;
        this.arrivalDate = arrivalDate;
        this.tripFrequency = tripFrequency;
        this.tripFrequencyOther = tripFrequencyOther;
        this.travelTimeHr = travelTimeHr;
        this.travelTimeMin = travelTimeMin;
        this.travelDistance = travelDistance;
        this.headerUuid = headerUuid;
        this.surveyUuid = surveyUuid;
    }
}
