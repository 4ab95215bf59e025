/*
 * Lists the freight survey records returned by DBHelper.getAllFreightSurveys in a vertical
 * RecyclerView, through SurveyFreightTableAdapter. The list is read once in onCreate, so records
 * added while this screen is open show only after it is recreated. Edge-to-edge display is enabled
 * before the layout is set.
 */
package com.talvilio.aarzee.odsurvey.activities;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilio.aarzee.odsurvey.R;
import com.talvilio.aarzee.odsurvey.adapter.SurveyFreightTableAdapter;
import com.talvilio.aarzee.odsurvey.database.DBHelper;
import com.talvilio.aarzee.odsurvey.model.FreightModel;

import java.util.List;

public class ViewFreightDataActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    DBHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_view_freight_data);

        recyclerView = findViewById(R.id.recyclerFSurvey);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        db = new DBHelper(this);

        // All freight surveys are loaded at once, and the adapter receives the whole list.
        List<FreightModel> list = db.getAllFreightSurveys();

        recyclerView.setAdapter(new SurveyFreightTableAdapter(this, list));

    }
}
