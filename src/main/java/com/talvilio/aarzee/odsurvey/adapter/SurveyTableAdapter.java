/*
 * Shows survey records in a RecyclerView as striped table rows of reference number, date, time,
 * vehicle type and uuid. A more button on each row opens a bottom sheet to view the record in
 * DetailActivity, edit it in EditSurveyActivity, or delete it after confirmation. A delete removes
 * the record through DBHelper, then replaces the contents of the shared list with getAllSurveys
 * and redraws.
 */
package com.talvilio.aarzee.odsurvey.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvilio.aarzee.odsurvey.R;
import com.talvilio.aarzee.odsurvey.activities.DetailActivity;
import com.talvilio.aarzee.odsurvey.activities.EditSurveyActivity;
import com.talvilio.aarzee.odsurvey.database.DBHelper;
import com.talvilio.aarzee.odsurvey.model.SurveyModel;

import java.util.List;

public class SurveyTableAdapter extends RecyclerView.Adapter<SurveyTableAdapter.VH> {

    Context context;
    List<SurveyModel> list;
    /**
     * Created afresh on each confirmed delete; null before the first one.
     */
    DBHelper db;

    public SurveyTableAdapter(Context context, List<SurveyModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params and leaves it to
        // RecyclerView to add the view.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_survey_table, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        SurveyModel m = list.get(position);

        holder.txtId.setText(m.refNo);
        holder.txtDate.setText(m.sDate);
        holder.txtTime.setText(m.sTime);
        holder.txtVehicle.setText(m.vehicleType);
        holder.txtUuid.setText(m.surveyUuid);

        // 3-dot menu
        holder.btnMore.setOnClickListener(v -> {
            // The click listener captures this bind's model and is reset on each bind, so recycled
            // holders don't act on an old record.
            showBottomMenu(v.getContext(), m);
        });

        // Alternate row colors
        if (position % 2 == 0) {
            // Colour follows position parity: rows 0 and 2 get row_even and row 1 gets row_odd.
            // The else branch matters because holders are reused.
            holder.itemView.setBackgroundColor(
                    ContextCompat.getColor(holder.itemView.getContext(), R.color.row_even));
        } else {
            holder.itemView.setBackgroundColor(
                    ContextCompat.getColor(holder.itemView.getContext(), R.color.row_odd));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class VH extends RecyclerView.ViewHolder {

        TextView txtId, txtDate, txtTime, txtVehicle, txtUuid;
        ImageView btnMore;
        Button btnView;

        VH(View v) {
            super(v);

            txtId = v.findViewById(R.id.txtId);
            txtDate = v.findViewById(R.id.txtDate);
            txtTime = v.findViewById(R.id.txtTime);
            txtVehicle = v.findViewById(R.id.txtVehicle);
            txtUuid = v.findViewById(R.id.txtUuid);
            btnMore = v.findViewById(R.id.btnMore);
        }
    }


    /** ------------------------------
     *  BottomSheet for 3-dot menu
     *  ------------------------------ */
    private void showBottomMenu(Context context, SurveyModel model) {

        BottomSheetDialog d = new BottomSheetDialog(context);

        View view = LayoutInflater.from(context)
                .inflate(R.layout.bottom_sheet_survey_options, null);

        d.setContentView(view);

        // 1. View Details
        view.findViewById(R.id.optView1).setOnClickListener(x -> {
            // Each option dismisses the sheet before acting, so it doesn't stay over the started
            // activity or the dialog.
            d.dismiss();
            Intent i = new Intent(context, DetailActivity.class);
            // Only the uuid is sent, under the key survey_uuid.
            i.putExtra("survey_uuid", model.surveyUuid);
            context.startActivity(i);
        });

        // 2. Edit
        view.findViewById(R.id.optEdit).setOnClickListener(x -> {
            d.dismiss();
            Intent i = new Intent(context, EditSurveyActivity.class);
            i.putExtra("survey_uuid", model.surveyUuid);
            context.startActivity(i);
        });

        // 3. Delete
        view.findViewById(R.id.optDelete).setOnClickListener(x -> {
            d.dismiss();
            // The uuid, not refNo, identifies the record to delete.
            confirmDelete(context, model.surveyUuid);
        });

        d.show();
    }

    private void confirmDelete(Context context, String id) {
        // Only the Delete button acts. Cancel has a null listener, so the dialog closes and
        // nothing changes.
        new AlertDialog.Builder(context)
                .setTitle("Delete record?")
                .setMessage("Do you really want to delete record ? This action cannot be undone.")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton("Delete", (dialog, which) -> {
                    db = new DBHelper(context);
                    db.deleteSurveyRecord(id);
                    // Clearing and refilling keeps the same list object the caller passed in, so
                    // the caller's reference sees the reloaded data. notifyDataSetChanged then
                    // rebinds all rows and restripes them.
                    list.clear();
                    list.addAll(db.getAllSurveys());
                    notifyDataSetChanged();
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
