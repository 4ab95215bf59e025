/*
 * Shows day records as striped table rows of id, date, station name and uuid. Each row has a more
 * button that opens a bottom sheet, where the day can be exported to Excel or, after an
 * AlertDialog confirmation, deleted. A delete goes through DBHelper. The adapter then refills its
 * list, which is the caller's own list object, from getAllSurveyDay and redraws every row.
 */
package com.talvilio.aarzee.odsurvey.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvilio.aarzee.odsurvey.R;
import com.talvilio.aarzee.odsurvey.database.DBHelper;
import com.talvilio.aarzee.odsurvey.model.SurveyDayModel;
import com.talvilio.aarzee.odsurvey.utils.ExcelExporter;

import java.util.List;

public class SurveyDayTableAdapter extends RecyclerView.Adapter<SurveyDayTableAdapter.VH> {

    Context context;
    List<SurveyDayModel> list;
    /**
     * Stays null until the first confirmed delete creates a DBHelper here.
     */
    DBHelper db;

    public SurveyDayTableAdapter(Context context, List<SurveyDayModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_day_table, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        SurveyDayModel m = list.get(position);

        // The int id is turned into text explicitly, because setText with an int would be read as
        // a string resource id.
        holder.txtDayId.setText(Integer.toString(m.id));
        holder.txtDayDate.setText(m.dDate);
        holder.txtDayStationName.setText(m.dStationName);
        holder.txtDayUuid.setText(m.dUuid);

        // 3-dots menu
        holder.btnDayMore.setOnClickListener(v -> {
            // The listener is replaced on every bind, so a recycled holder acts on the model now
            // at its position.
            showBottomMenu(v.getContext(), m);
        });

        // Alternate row colors
        if (position % 2 == 0) {
            // Stripes follow adapter position: position 0 gets row_even and position 3 gets
            // row_odd. Both branches set a colour, so a recycled row never keeps the other stripe.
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
        TextView txtDayId, txtDayDate, txtDayStationName, txtDayUuid;
        ImageView btnDayMore;

        VH(View view) {
            super(view);

            txtDayId = view.findViewById(R.id.txtDayId);
            txtDayDate = view.findViewById(R.id.txtDayDate);
            txtDayStationName = view.findViewById(R.id.txtDayStation);
            txtDayUuid = view.findViewById(R.id.txtDayUuid);
            btnDayMore = view.findViewById(R.id.btnDayMore);
        }
    }

    /** ------------------------------
     *  BottomSheet for 3-dot menu
     *  ------------------------------ */
    private void showBottomMenu(Context context, SurveyDayModel model) {

        BottomSheetDialog d = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.bottom_sheet_day_options, null);
        d.setContentView(view);

        // 1. Export to Excel
        view.findViewById(R.id.optExport).setOnClickListener(x -> {
            // The sheet is closed before exporting, so it goes away whether the export succeeds or
            // throws.
            d.dismiss();
            try {
                // Export is keyed by the day's uuid, not its numeric id. Any exception is shown in
                // a long toast with its message, and its stack trace is printed.
                ExcelExporter.exportDay(context, model.dUuid);
            } catch (Exception e) {
                Toast.makeText(context, "Export failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        });

        // 2. Delete record
        view.findViewById(R.id.optDeleteDay).setOnClickListener(x -> {
            d.dismiss();
            confirmDelete(context, model.dUuid);
        });

        d.show();
    }

    private void confirmDelete(Context context, String id) {
        new AlertDialog.Builder(context)
                .setTitle("Delete record?")
                .setMessage("Do you really want to delete record ? This action cannot be undone.")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton("Delete", (dialog, which) -> {
                    // After the delete by uuid, the list is cleared and reloaded from the database
                    // instead of losing one item. notifyDataSetChanged then rebinds every row, so
                    // the stripes stay in order.
                    db = new DBHelper(context);
                    db.deleteDayRecord(id);
                    list.clear();
                    list.addAll(db.getAllSurveyDay());
                    notifyDataSetChanged();
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

}
