/*
 * Shows one freight survey record, read-only. The record's id comes from the "survey_uuid" intent
 * extra, and after the views are bound, loadSurveyDetail reads the record with
 * DBHelper.getFreightSurveyById. It then copies the general info, origin, destination, goods,
 * start and arrival times, trip frequency, and travel time and distance into the views. Travel
 * time and distance are converted to text, and every other field is shown exactly as the model
 * holds it.
 */
package com.talvilio.aarzee.odsurvey.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvilio.aarzee.odsurvey.R;
import com.talvilio.aarzee.odsurvey.database.DBHelper;
import com.talvilio.aarzee.odsurvey.model.FreightModel;

public class DetailFreightActivity extends AppCompatActivity {

    /**
     * One view for each displayed field of FreightModel. Unlike the passenger detail screen, it
     * has no occupant count or trip purpose, but it adds goods details and start and arrival date
     * and time.
     */
    TextView txtDetailDate, txtDetailDay, txtDetailRefNo, txtDetailTime, txtDetailVehicleType,
            txtDetailOCountry, txtDetailORegion, txtDetailODistrict,
            txtDetailDCountry, txtDetailDRegion, txtDetailDDistrict,
            txtDetailFreightType, txtDetailFreightWeight,
            txtDetailStartTime, txtDetailStartDate, txtDetailArrivalTime, txtDetailArrivalDate,
            txtDetailTripFrequency, txtDetailTripFrequencyOther,
            txtDetailTravelTime,
            txtDetailTravelDistance;

    /**
     * Id of the freight record to show, taken from the launching intent.
     */
    String surveyUuid;
    DBHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_freight);

        // The launching screen must put the freight record's uuid under "survey_uuid", the same
        // key the passenger detail screen uses.
        surveyUuid = getIntent().getStringExtra("survey_uuid");

        // The views must be bound before loadSurveyDetail fills them.
        bindViews();
        loadSurveyDetail();
    }

    private void bindViews() {
        // General Info
        txtDetailDate = findViewById(R.id.txtODFDetailDate);
        txtDetailDay = findViewById(R.id.txtODFDetailDay);
        txtDetailRefNo = findViewById(R.id.txtODFDetailRefNo);
        txtDetailTime = findViewById(R.id.txtODFDetailTime);
        txtDetailVehicleType = findViewById(R.id.txtODFDetailVehicle);

        // Origin
        txtDetailOCountry = findViewById(R.id.txtFDetailOriginCountry);
        txtDetailORegion = findViewById(R.id.txtFDetailOriginRegion);
        txtDetailODistrict = findViewById(R.id.txtFDetailOriginDistrict);

        // Destination
        txtDetailDCountry = findViewById(R.id.txtFDetailDestinationCountry);
        txtDetailDRegion = findViewById(R.id.txtFDetailDestinationRegion);
        txtDetailDDistrict = findViewById(R.id.txtFDetailDestinationDistrict);

        // Goods Details
        txtDetailFreightType = findViewById(R.id.txtODFDetailType);
        txtDetailFreightWeight = findViewById(R.id.txtODFDetailWeight);

        // Time
        txtDetailStartTime = findViewById(R.id.txtODFDetailStartTime);
        txtDetailStartDate = findViewById(R.id.txtODFDetailStartDate);
        txtDetailArrivalTime = findViewById(R.id.txtODFDetailArrivalTime);
        txtDetailArrivalDate = findViewById(R.id.txtODFDetailArrivalDate);

        // Purpose of Trip
        txtDetailTripFrequency = findViewById(R.id.txtFDetailTripFrequency);
        txtDetailTripFrequencyOther = findViewById(R.id.txtFDetailTripFrequencyOther);

        // Travel Time & Distance
        txtDetailTravelTime = findViewById(R.id.txtODFDetailTravelTime);
        txtDetailTravelDistance = findViewById(R.id.txtODFDetailTravelDistance);
    }

    private void loadSurveyDetail() {

        // A helper is created for each load and kept in the db field.
        db = new DBHelper(this);
        // Every line below dereferences selectedDetail, so the lookup has to return a record for
        // this uuid.
        FreightModel selectedDetail = db.getFreightSurveyById(surveyUuid);

        //General Info
        txtDetailDate.setText(selectedDetail.sDate);
        txtDetailDay.setText(selectedDetail.sDay);
        txtDetailRefNo.setText(selectedDetail.refNo);
        txtDetailTime.setText(selectedDetail.sTime);
        txtDetailVehicleType.setText(selectedDetail.vehicleType);

        //Origin
        txtDetailOCountry.setText(selectedDetail.originCountry);
        txtDetailORegion.setText(selectedDetail.originRegion);
        txtDetailODistrict.setText(selectedDetail.originDistrict);

        //Destination
        txtDetailDCountry.setText(selectedDetail.destinationCountry);
        txtDetailDRegion.setText(selectedDetail.destinationRegion);
        txtDetailDDistrict.setText(selectedDetail.destinationDistrict);

        //Goods Details
        txtDetailFreightType.setText(selectedDetail.freightType);
        // The freight weight is set directly from the model, unlike the travel distance below,
        // which is converted with Double.toString.
        txtDetailFreightWeight.setText(selectedDetail.freightWeight);

        //Time
        txtDetailStartTime.setText(selectedDetail.startTime);
        txtDetailStartDate.setText(selectedDetail.startDate);
        txtDetailArrivalTime.setText(selectedDetail.arrivalTime);
        txtDetailArrivalDate.setText(selectedDetail.arrivalDate);

        //Purpose of Trip
        txtDetailTripFrequency.setText(selectedDetail.tripFrequency);
        txtDetailTripFrequencyOther.setText(selectedDetail.tripFrequencyOther);

        //Travel Time & Distance
        txtDetailTravelTime.setText(Integer.toString(selectedDetail.travelTimeHr) + " hours " + Integer.toString(selectedDetail.travelTimeMin) + " minutes");
        // Double.toString always shows a decimal part; for example 40 becomes "40.0".
        txtDetailTravelDistance.setText(Double.toString(selectedDetail.travelDistance));
    }
}
