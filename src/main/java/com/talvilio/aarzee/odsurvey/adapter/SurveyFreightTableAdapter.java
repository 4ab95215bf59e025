/*
 * Shows freight survey records as striped table rows of reference number, date, time, vehicle type
 * and uuid. Each row's more button opens a bottom sheet whose options start DetailFreightActivity
 * or EditFreightSurveyActivity for that uuid, or confirm and delete it. A confirmed delete calls
 * DBHelper, then refills the caller-supplied list from getAllFreightSurveys and redraws all rows.
 */
package com.talvilio.aarzee.odsurvey.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvilio.aarzee.odsurvey.R;
import com.talvilio.aarzee.odsurvey.activities.DetailFreightActivity;
import com.talvilio.aarzee.odsurvey.activities.EditFreightSurveyActivity;
import com.talvilio.aarzee.odsurvey.database.DBHelper;
import com.talvilio.aarzee.odsurvey.model.FreightModel;

import java.util.List;

public class SurveyFreightTableAdapter extends RecyclerView.Adapter<SurveyFreightTableAdapter.VH> {
    Context context;
    List<FreightModel> list;
    /**
     * Null until the first confirmed delete assigns a new DBHelper.
     */
    DBHelper db;

    public SurveyFreightTableAdapter(Context context, List<FreightModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_freight_survey_table, parent, false);
        return new VH(v);
    }

    @Override public void onBindViewHolder(VH holder, int position) {
        FreightModel m = list.get(position);
        // The id column shows refNo, not a numeric row id.
        holder.txtId.setText(m.refNo);
        holder.txtDate.setText(m.sDate);
        holder.txtTime.setText(m.sTime);
        holder.txtVehicle.setText(m.vehicleType);
        holder.txtUuid.setText(m.surveyUuid);

        // Set on every bind, so a recycled holder opens the menu for the model now at its
        // position.
        holder.btnMore.setOnClickListener(v -> showBottomMenu(v.getContext(), m));

        // Even positions use row_even and odd ones row_odd; for example, position 4 is even and
        // position 5 is odd. Setting both cases keeps recycled rows from carrying the wrong
        // colour.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(
                    ContextCompat.getColor(holder.itemView.getContext(), R.color.row_even));
        } else {
            holder.itemView.setBackgroundColor(
                    ContextCompat.getColor(holder.itemView.getContext(), R.color.row_odd));
        }
    }

    @Override public int getItemCount() { return list.size(); }

    static class VH extends RecyclerView.ViewHolder {
        TextView txtId, txtDate, txtTime, txtVehicle, txtUuid;
        ImageView btnMore;
        VH(View v) {
            super(v);
            // These are the F-prefixed ids, looked up in the inflated freight row.
            txtId = v.findViewById(R.id.txtFId);
            txtTime = v.findViewById(R.id.txtFTime);
            txtDate = v.findViewById(R.id.txtFDate);
            txtVehicle = v.findViewById(R.id.txtFVehicle);
            txtUuid = v.findViewById(R.id.txtFUuid);
            btnMore = v.findViewById(R.id.btnFMore);
        }
    }

    private void showBottomMenu(Context context, FreightModel model) {
        BottomSheetDialog d = new BottomSheetDialog(context);
        // Inflated without a parent because the bottom sheet supplies the container through
        // setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_survey_options, null);
        d.setContentView(view);

        // Both navigation options dismiss the sheet first and pass only the survey uuid, under the
        // extra key survey_uuid.
        view.findViewById(R.id.optView1).setOnClickListener(x -> {
            d.dismiss();
            Intent i = new Intent(context, DetailFreightActivity.class);
            i.putExtra("survey_uuid", model.surveyUuid);
            context.startActivity(i);
        });

        view.findViewById(R.id.optEdit).setOnClickListener(x -> {
            d.dismiss();
            Intent i = new Intent(context, EditFreightSurveyActivity.class);
            i.putExtra("survey_uuid", model.surveyUuid);
            context.startActivity(i);
        });

        // Deletion waits for a confirmation dialog, keyed by the same uuid.
        view.findViewById(R.id.optDelete).setOnClickListener(x -> {
            d.dismiss();
            confirmDelete(context, model.surveyUuid);
        });

        d.show();
    }

    private void confirmDelete(Context context, String id) {
        new AlertDialog.Builder(context)
                .setTitle("Delete record?")
                .setMessage("Do you really want to delete record ? This action cannot be undone.")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton("Delete", (dialog, which) -> {
                    // The whole list is reloaded after the delete instead of losing one entry, so
                    // notifyDataSetChanged rebinds every row and recomputes the stripes. The list
                    // object itself is kept because the caller shares it.
                    db = new DBHelper(context);
                    db.deleteFreightSurveyRecord(id);
                    list.clear();
                    list.addAll(db.getAllFreightSurveys());
                    notifyDataSetChanged();
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
