/*
 * Holds one survey record as public mutable fields, including occupants, an address and trip
 * purpose fields alongside the origin, destination, frequency and travel values. A display
 * constructor fills only what a list row shows, and a full constructor fills every field. Any
 * field a constructor does not set keeps its Java default.
 */
package com.talvilio.aarzee.odsurvey.model;

public class SurveyModel {
    public int id;
    public String sDate, sDay, refNo, sTime,vehicleType ;
    /**
     * Set only by the full constructor; it stays 0 after the display constructor.
     */
    public int occupants ;
    public String originCountry, originRegion, originDistrict, destinationCountry, destinationRegion, destinationDistrict, address, tripFrequency, tripFrequencyOther, tripPurpose, tripPurposeOther ;
    /**
     * Hours and minutes are stored separately. Both stay 0, and travelDistance stays 0.0, for
     * objects made by the display constructor.
     */
    public int travelTimeHr, travelTimeMin ;
    public double travelDistance ;
    public String headerUuid;
    public String surveyUuid;

    //constructor for display
    public SurveyModel(String refNo, String surveyUuid, String sDate, String sTime, String vehicleType, String originDistrict, String destinationDistrict, String tripPurpose) {
        // Sets eight fields, including tripPurpose. id, occupants and the travel numbers stay 0,
        // and sDay, address, the country and region fields, tripFrequency and headerUuid stay
        // null. refNo and surveyUuid come first, so the parameter order does not match the field
        // order.
        this.refNo = refNo;
        this.sDate = sDate;
        this.sTime = sTime;
        this.vehicleType = vehicleType;
        this.originDistrict = originDistrict;
        this.destinationDistrict = destinationDistrict;
        this.tripPurpose = tripPurpose;
        this.surveyUuid = surveyUuid;
    }

    //constructor for complete record:
    public SurveyModel(int id, String sDate, String sDay, String refNo, String sTime, String vehicleType, int occupants, String originCountry, String originRegion, String originDistrict, String destinationCountry, String destinationRegion, String destinationDistrict, String address, String tripFrequency, String tripFrequencyOther, String tripPurpose, String tripPurposeOther, int travelTimeHr, int travelTimeMin, double travelDistance, String headerUuid, String surveyUuid) {
        // Takes twenty-three positional arguments, mostly Strings, so callers must match the exact
        // order. For example, passing tripFrequency and tripPurpose in swapped places compiles and
        // stores each in the other field.
        this.id = id;
        this.sDate = sDate;
        this.sDay = sDay;
        this.refNo = refNo;
        this.sTime = sTime;
        this.vehicleType = vehicleType;
        this.occupants = occupants;
        this.originCountry = originCountry;
        this.originRegion = originRegion;
        this.originDistrict = originDistrict;
        this.destinationCountry = destinationCountry;
        this.destinationRegion = destinationRegion;
        this.destinationDistrict = destinationDistrict;
        this.address = address;
        this.tripFrequency = tripFrequency;
        this.tripFrequencyOther = tripFrequencyOther;
        this.tripPurpose = tripPurpose;
        this.tripPurposeOther = tripPurposeOther;
        this.travelTimeHr = travelTimeHr;
        this.travelTimeMin = travelTimeMin;
        this.travelDistance = travelDistance;
        this.headerUuid = headerUuid;
        this.surveyUuid = surveyUuid;
    }
}
