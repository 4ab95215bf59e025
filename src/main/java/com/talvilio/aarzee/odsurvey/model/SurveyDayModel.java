/*
 * Carries one survey day as public mutable fields: a numeric id, date, day, station name, from and
 * to directions, enumerator, supervisor and a uuid string. Its single constructor sets all nine
 * fields directly from its arguments.
 */
package com.talvilio.aarzee.odsurvey.model;

public class SurveyDayModel {
    public int id;
    public String dDate, dDay, dStationName, dDirectionFrom, dDirectionTo, dEnumerator, dSupervisor ;
    public String dUuid ;

    public SurveyDayModel(int id, String dDate, String dDay, String dStationName, String dDirectionFrom, String dDirectionTo, String dEnumerator, String dSupervisor, String dUuid) {
        this.id = id ;
        this.dDate = dDate;
        this.dDay = dDay;
        this.dStationName = dStationName;
        this.dDirectionFrom = dDirectionFrom;
        this.dDirectionTo = dDirectionTo;
        this.dEnumerator = dEnumerator;
        this.dSupervisor = dSupervisor;
        this.dUuid = dUuid;
    }
}
