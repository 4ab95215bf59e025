/*
 * Shows every passenger survey in a vertical list. onCreate reads them through a new DBHelper and
 * hands the list to SurveyTableAdapter. The read runs on the main thread once, so surveys saved
 * later appear only when the screen is created again.
 */
package com.talvilio.aarzee.odsurvey.activities;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilio.aarzee.odsurvey.R;
import com.talvilio.aarzee.odsurvey.adapter.SurveyTableAdapter;
import com.talvilio.aarzee.odsurvey.database.DBHelper;
import com.talvilio.aarzee.odsurvey.model.SurveyModel;

import java.util.List;

/**
 * Lists all passenger surveys from getAllSurveys, as ViewFreightDataActivity lists the freight
 * surveys. The list is loaded once in onCreate.
 */
public class ViewDataActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    DBHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_view_data);

        // recyclerSurvey has to exist in activity_view_data, or the next line fails on null.
        recyclerView = findViewById(R.id.recyclerSurvey);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        db = new DBHelper(this);

        List<SurveyModel> list = db.getAllSurveys();

        recyclerView.setAdapter(new SurveyTableAdapter(this, list));
    }
}
