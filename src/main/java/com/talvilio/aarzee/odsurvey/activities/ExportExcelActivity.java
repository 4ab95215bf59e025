/*
 * Lists the survey days returned by DBHelper.getAllSurveyDay in a vertical RecyclerView, through
 * SurveyDayTableAdapter. The list is read once in onCreate, so rows saved while this screen is
 * open appear only after it is recreated. Edge-to-edge display is enabled before the layout is
 * set.
 */
package com.talvilio.aarzee.odsurvey.activities;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilio.aarzee.odsurvey.R;
import com.talvilio.aarzee.odsurvey.adapter.SurveyDayTableAdapter;
import com.talvilio.aarzee.odsurvey.database.DBHelper;
import com.talvilio.aarzee.odsurvey.model.SurveyDayModel;

import java.util.List;

public class ExportExcelActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    DBHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_export_excel);

        recyclerView = findViewById(R.id.recyclerDay);

        // A vertical linear layout manager makes the adapter's rows stack as a single-column
        // table.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        db = new DBHelper(this);

        List<SurveyDayModel> list = db.getAllSurveyDay();

        recyclerView.setAdapter(new SurveyDayTableAdapter(this, list));

    }
}
