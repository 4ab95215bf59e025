/*
 * Shows one passenger survey record, read-only. onCreate takes the record's id from the
 * "survey_uuid" intent extra, binds the text views, and then loadSurveyDetail fetches the record
 * with DBHelper.getSurveyById and copies each field into its view. String fields are shown as
 * stored, while the numeric fields (occupants, travel hours and minutes, distance) are converted
 * to text first. The screen is filled once, when it is created.
 */
package com.talvilio.aarzee.odsurvey.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvilio.aarzee.odsurvey.R;
import com.talvilio.aarzee.odsurvey.database.DBHelper;
import com.talvilio.aarzee.odsurvey.model.SurveyModel;

public class DetailActivity extends AppCompatActivity {

    /**
     * One view for each displayed field of SurveyModel, grouped as general info, origin,
     * destination, trip purpose, and travel time and distance.
     */
    TextView txtDetailDate, txtDetailDay, txtDetailRefNo, txtDetailTime, txtDetailVehicleType, txtDetailOccupants,
            txtDetailOCountry, txtDetailORegion, txtDetailODistrict,
            txtDetailDCountry, txtDetailDRegion, txtDetailDDistrict,
            txtDetailAddress, txtDetailTripFrequency, txtDetailTripFrequencyOther, txtDetailTripPurpose,
            txtDetailTripPurposeOther,
            txtDetailTravelTime,
            txtDetailTravelDistance;

    /**
     * Id of the record to show, taken from the launching intent.
     */
    String surveyUuid;
    DBHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // The record is located only through this extra, so the launching screen must put the
        // survey's uuid under "survey_uuid".
        surveyUuid = getIntent().getStringExtra("survey_uuid");

        // bindViews must come before loadSurveyDetail, which writes into the bound views.
        bindViews();
        loadSurveyDetail();
    }

    private void bindViews() {
        // General Info
        txtDetailDate = findViewById(R.id.txtODDetailDate);
        txtDetailDay = findViewById(R.id.txtODDetailDay);
        txtDetailRefNo = findViewById(R.id.txtODDetailRefNo);
        txtDetailTime = findViewById(R.id.txtODDetailTime);
        txtDetailVehicleType = findViewById(R.id.txtODDetailVehicle);
        txtDetailOccupants = findViewById(R.id.txtODDetailOccupant);

        // Origin
        txtDetailOCountry = findViewById(R.id.txtDetailOriginCountry);
        txtDetailORegion = findViewById(R.id.txtDetailOriginRegion);
        txtDetailODistrict = findViewById(R.id.txtDetailOriginDistrict);

        // Destination
        txtDetailDCountry = findViewById(R.id.txtDetailDestinationCountry);
        txtDetailDRegion = findViewById(R.id.txtDetailDestinationRegion);
        txtDetailDDistrict = findViewById(R.id.txtDetailDestinationDistrict);
        txtDetailAddress = findViewById(R.id.txtODDetailAddress);

        // Purpose of Trip
        txtDetailTripFrequency = findViewById(R.id.txtDetailTripFrequency);
        txtDetailTripFrequencyOther = findViewById(R.id.txtDetailTripFrequencyOther);
        txtDetailTripPurpose = findViewById(R.id.txtDetailTripPurpose);
        txtDetailTripPurposeOther = findViewById(R.id.txtDetailTripPurposeOther);

        // Travel Time & Distance
        txtDetailTravelTime = findViewById(R.id.txtODDetailTravelTime);
        txtDetailTravelDistance = findViewById(R.id.txtODDetailTravelDistance);
    }

    private void loadSurveyDetail() {

        // A helper is created for each load and kept in the db field.
        db = new DBHelper(this);
        // Every line below dereferences selectedDetail, so the lookup has to return a record for
        // this uuid.
        SurveyModel selectedDetail = db.getSurveyById(surveyUuid);

        //General Info
        txtDetailDate.setText(selectedDetail.sDate);
        txtDetailDay.setText(selectedDetail.sDay);
        txtDetailRefNo.setText(selectedDetail.refNo);
        txtDetailTime.setText(selectedDetail.sTime);
        txtDetailVehicleType.setText(selectedDetail.vehicleType);
        // The int is converted to a String first, because TextView.setText(int) would treat the
        // number as a string resource id.
        txtDetailOccupants.setText(Integer.toString(selectedDetail.occupants));

        //Origin
        txtDetailOCountry.setText(selectedDetail.originCountry);
        txtDetailORegion.setText(selectedDetail.originRegion);
        txtDetailODistrict.setText(selectedDetail.originDistrict);

        //Destination
        txtDetailDCountry.setText(selectedDetail.destinationCountry);
        txtDetailDRegion.setText(selectedDetail.destinationRegion);
        txtDetailDDistrict.setText(selectedDetail.destinationDistrict);
        txtDetailAddress.setText(selectedDetail.address);

        //Purpose of Trip
        txtDetailTripFrequency.setText(selectedDetail.tripFrequency);
        txtDetailTripFrequencyOther.setText(selectedDetail.tripFrequencyOther);
        txtDetailTripPurpose.setText(selectedDetail.tripPurpose);
        txtDetailTripPurposeOther.setText(selectedDetail.tripPurposeOther);

        //Travel Time & Distance
        txtDetailTravelTime.setText(Integer.toString(selectedDetail.travelTimeHr) + " hours " + Integer.toString(selectedDetail.travelTimeMin) + " minutes");
        // Double.toString always shows a decimal part; for example 12 becomes "12.0" and 12.5
        // stays "12.5".
        txtDetailTravelDistance.setText(Double.toString(selectedDetail.travelDistance));
    }
}
