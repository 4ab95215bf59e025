/*
 * Stores the survey app's records in a local SQLite database with three tables: one header row per
 * survey day, plus passenger survey rows and freight rows that point back to their day through
 * header_uuid. The helper creates this schema, and on any version change it clears the
 * day_info_pref preferences and rebuilds every table empty. Every read returns only rows whose
 * status is "1". The delete methods never remove rows; they set status to 0, so hidden rows stay
 * in the file. Deleting a day also hides every survey and freight row that carries its
 * header_uuid.
 */
package com.talvilio.aarzee.odsurvey.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

import com.talvilio.aarzee.odsurvey.model.FreightModel;
import com.talvilio.aarzee.odsurvey.model.SurveyDayModel;
import com.talvilio.aarzee.odsurvey.model.SurveyModel;

import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {

    // Database Info
    private static final String DB_NAME = "od_survey.db";
    /**
     * Raising this number makes onUpgrade run on the next open, which drops every table and its
     * data instead of migrating it.
     */
    private static final int DB_VERSION = 10;
    /**
     * Preferences file that onUpgrade clears, so whatever is stored there is reset together with
     * the tables.
     */
    private static final String PREF_NAME = "day_info_pref";
    /**
     * Assigned only inside onUpgrade, so it stays null in any instance where no upgrade has run.
     */
    private SharedPreferences prefs;
    /**
     * Kept so that onUpgrade can reach SharedPreferences. SQLiteOpenHelper opens the database
     * lazily, so the constructor does not create or open the file.
     */
    private Context context;

    //Table Name
    public static final String TABLE_HEADER = "header";
    public static final String TABLE_SURVEY = "survey";
    public static final String TABLE_FREIGHT_SURVEY = "freight";

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context=context;

    }


    /**
     * Runs when the database file does not exist yet, and again from onUpgrade after the drops.
     * Column order in each CREATE statement matters, because getSurveyById and
     * getFreightSurveyById read whole rows by position. Inserting or reordering a column here
     * shifts every index they use.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {


        // CREATE HEADER TABLE
        String sqlHeader = "CREATE TABLE " + TABLE_HEADER + " (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "date TEXT," +
                "day TEXT," +
                "station_name TEXT," +
                "direction_from TEXT," +
                "direction_to TEXT," +
                "enumerator_name TEXT," +
                "supervisor_name TEXT," +
                "lat TEXT," +
                "lon TEXT," +
                "accuracy TEXT," +
                "header_uuid TEXT," +
                "status TEXT)";
        db.execSQL(sqlHeader);


        // CREATE SURVEY TABLE
        String sql = "CREATE TABLE " + TABLE_SURVEY + " (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "date TEXT," +
                "day TEXT," +
                "reference_no TEXT," +
                "time TEXT," +
                "vehicle_type TEXT," +
                "occupants INTEGER," +
                "origin_country TEXT," +
                "origin_region TEXT," +
                "origin_district TEXT," +
                "destination_country TEXT," +
                "destination_region TEXT," +
                "destination_district TEXT," +
                "address TEXT," +
                "trip_frequency TEXT," +
                "trip_frequency_other TEXT," +
                "trip_purpose TEXT," +
                "trip_purpose_other TEXT," +
                "travel_time_hr INTEGER," +
                "travel_time_min INTEGER," +
                "travel_distance REAL," +
                "header_uuid TEXT," +
                "survey_uuid TEXT," +
                "status TEXT)";
        db.execSQL(sql);

        // CREATE Freight SURVEY TABLE
        String sqlFreight = "CREATE TABLE " + TABLE_FREIGHT_SURVEY + " (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "date TEXT," +
                "day TEXT," +
                "reference_no TEXT," +
                "time TEXT," +
                "vehicle_type TEXT," +
                "origin_country TEXT," +
                "origin_region TEXT," +
                "origin_district TEXT," +
                "destination_country TEXT," +
                "destination_region TEXT," +
                "destination_district TEXT," +
                "freight_type TEXT," +
                "freight_weight TEXT," +
                "start_time TEXT," +
                "start_date TEXT," +
                "arrival_time TEXT," +
                "arrival_date TEXT," +
                "trip_frequency TEXT," +
                "trip_frequency_other TEXT," +
                "travel_time_hr INTEGER," +
                "travel_time_min INTEGER," +
                "travel_distance REAL," +
                "header_uuid TEXT," +
                "survey_uuid TEXT," +
                "status TEXT)";
        db.execSQL(sqlFreight);
    }

    /**
     * Every version change is handled as a full reset: preferences are cleared first, then the
     * three tables are dropped and recreated through onCreate. oldVersion and newVersion are not
     * consulted, so going from 9 to 10 empties the tables just as going from 1 to 10 would.
     */
    @Override
    public void onUpgrade(@NonNull SQLiteDatabase db, int oldVersion, int newVersion) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        prefs.edit().clear().apply();
        // IF EXISTS keeps the drop from failing when an older schema never had this table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_HEADER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SURVEY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FREIGHT_SURVEY);
        onCreate(db);
    }

    // ==============================================================================================
    // HEADER METHODS
    // ==============================================================================================

    public List<SurveyDayModel> getAllSurveyDay() {
        // Builds one SurveyDayModel per active header row, in ascending id order; with
        // AUTOINCREMENT that is insertion order. Columns are read by position 0 to 8 in SELECT
        // order, so the constructor arguments must stay aligned with that list. Returns an empty
        // list when no active day exists.
        List<SurveyDayModel> list_sur = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(
                "SELECT id,date,day,station_name, direction_from, direction_to, enumerator_name, supervisor_name, header_uuid " +
                        "FROM " + TABLE_HEADER +
                        " WHERE status = ? ORDER BY id ASC",
                new String[]{"1"});

        // moveToFirst is false on an empty result, which skips the do-while; without this check
        // the body would read from a cursor positioned before any row.
        if (c.moveToFirst()) {
            do {
                list_sur.add(new SurveyDayModel(
                        c.getInt(0),
                        c.getString(1),
                        c.getString(2),
                        c.getString(3),
                        c.getString(4),
                        c.getString(5),
                        c.getString(6),
                        c.getString(7),
                        c.getString(8)
                ));
            } while (c.moveToNext());
        }

        c.close();
        // Closes the helper's connection; the next getReadableDatabase call opens it again.
        db.close();
        return list_sur;
    }

    /**
     * Looks a day up by its header_uuid, not its numeric id. Returns null when no row matches or
     * the day was soft-deleted. If several rows share the uuid, only the first returned row is
     * used, and no ORDER BY fixes which one that is.
     */
    public SurveyDayModel getSurveyDayById(String surveyDayid) {

        SQLiteDatabase db = this.getReadableDatabase();
        SurveyDayModel obj = null;

        Cursor c = db.query(

                TABLE_HEADER,
                new String[]{
                        "id", "date", "day",
                        "station_name", "direction_from", "direction_to",
                        "enumerator_name", "supervisor_name", "header_uuid",

                },
                "header_uuid = ? AND status = ?",
                new String[]{surveyDayid, "1"},
                null, null, null
        );

        if (c != null && c.moveToFirst()) {
            obj = new SurveyDayModel(
                    c.getInt(0),
                    c.getString(1),
                    c.getString(2),
                    c.getString(3),
                    c.getString(4),
                    c.getString(5),
                    c.getString(6),
                    c.getString(7),
                    c.getString(8)
            );
        }
        if (c != null) c.close();

        return obj;
    }

    /**
     * Soft-deletes a day and everything recorded under it. Status becomes 0 on the header row and
     * on every survey and freight row with the same header_uuid, which hides them from every
     * status "1" query here. Each of the three updates matches rows whatever their current status
     * is, and an unknown id updates nothing.
     */
    public void deleteDayRecord(String id) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("status", 0);

        db.update(TABLE_HEADER, values, "header_uuid = ?", new String[]{id});

        ContentValues s_values = new ContentValues();
        s_values.put("status", 0);

        db.update(TABLE_SURVEY, s_values, "header_uuid = ?", new String[]{id});


        ContentValues fv = new ContentValues();
        fv.put("status", 0);

        db.update(TABLE_FREIGHT_SURVEY, fv, "header_uuid = ?", new String[]{id});

        db.close();
    }


    // ==============================================================================================
    // SURVEY METHODS
    // ==============================================================================================

    public List<SurveyModel> getAllSurveys() {
        // Lists every active passenger survey across all days in id order. Only the eight summary
        // columns a list row needs are selected, and they reach the model in SELECT order.
        List<SurveyModel> list = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(
                "SELECT reference_no,survey_uuid,date, time, vehicle_type, origin_district, destination_district, trip_purpose " +
                        "FROM " + TABLE_SURVEY + " WHERE status = ? ORDER BY id ASC",
                new String[]{"1"});

        if (c.moveToFirst()) {
            do {
                list.add(new SurveyModel(
                        c.getString(0),
                        c.getString(1),
                        c.getString(2),
                        c.getString(3),
                        c.getString(4),
                        c.getString(5),
                        c.getString(6),
                        c.getString(7)
                ));
            } while (c.moveToNext());
        }

        c.close();
        db.close();
        return list;
    }

    /**
     * Loads the full passenger survey for a survey_uuid, or returns null if it is missing or
     * soft-deleted. Passing null for columns returns all table columns in CREATE order, from id at
     * index 0 to status at 23. The constructor reads indexes 0 to 22 and leaves status out.
     */
    public SurveyModel getSurveyById(String surveyid) {

        SQLiteDatabase db = this.getReadableDatabase();
        SurveyModel obj = null;

        Cursor c = db.query(
                TABLE_SURVEY,
                null,
                "survey_uuid = ? AND status = ?",
                new String[]{surveyid, "1"},
                null, null, null
        );

        if (c != null && c.moveToFirst()) {
            obj = new SurveyModel(
                    c.getInt(0),//id
                    c.getString(1),//date
                    c.getString(2),//day
                    c.getString(3),//reference
                    c.getString(4),//time
                    c.getString(5),//vehicle
                    c.getInt(6),//occupants
                    c.getString(7),//ocou
                    c.getString(8),//oreg
                    c.getString(9),//odis
                    c.getString(10),//doc
                    c.getString(11),//dreg
                    c.getString(12),//ddis
                    c.getString(13),//address
                    c.getString(14), //trip Frequency
                    c.getString(15), //trip Frequency Other
                    c.getString(16), //purpose
                    c.getString(17), //purpose_other
                    c.getInt(18), //travel time hr
                    c.getInt(19), //travel time min
                    c.getDouble(20), //distance
                    c.getString(21), //header_uuid
                    c.getString(22) //survey_uuid
            );
        }
        if (c != null) c.close();

        return obj;
    }

    /**
     * Counts the active passenger surveys recorded under one day's header_uuid. count(*) always
     * yields exactly one row, so a day with no surveys gets 0 from the query itself. The initial 0
     * is only used if the cursor comes back empty.
     */
    public int getSurveyDayByIdCount(String surveyDayid) {
        SQLiteDatabase db = this.getReadableDatabase();
        String countQuery = "SELECT count(*) as total FROM  " +
                TABLE_SURVEY + "  WHERE header_uuid = ? AND status = ?";

        int total = 0;

        Cursor c = db.rawQuery(countQuery, new String[]{surveyDayid, "1"});
        if (c.moveToFirst()) {
            total = c.getInt(0);
        }
        c.close();

        return total;
    }

    /**
     * Hides a single passenger survey by survey_uuid and leaves its header and all freight rows
     * untouched. The count from getSurveyDayByIdCount drops by one for each active row this hides.
     */
    public void deleteSurveyRecord(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("status", 0);

        db.update(TABLE_SURVEY, values, "survey_uuid = ?", new String[]{id});
        db.close();
    }


    // ==============================================================================================
    // FREIGHT SURVEY METHODS
    // ==============================================================================================

    public List<FreightModel> getAllFreightSurveys() {
        // Same shape as getAllSurveys but for freight rows, with seven summary columns because the
        // freight table has no trip_purpose.
        List<FreightModel> list = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(
                "SELECT reference_no,survey_uuid,date, time, vehicle_type, origin_district, destination_district " +
                        "FROM " + TABLE_FREIGHT_SURVEY + " WHERE status = ? ORDER BY id ASC",
                new String[]{"1"});

        if (c.moveToFirst()) {
            do {
                list.add(new FreightModel(
                        c.getString(0),
                        c.getString(1),
                        c.getString(2),
                        c.getString(3),
                        c.getString(4),
                        c.getString(5),
                        c.getString(6)
                ));
            } while (c.moveToNext());
        }

        c.close();
        db.close();
        return list;
    }

    /**
     * Loads the full freight row for a survey_uuid, or returns null if it is absent or
     * soft-deleted. All 26 columns come back in CREATE order, from id at 0 to status at 25, and
     * the constructor reads 0 to 24. The start and arrival columns sit at 14 to 17, which pushes
     * trip frequency to 18 and travel time to 20 and 21.
     */
    public FreightModel getFreightSurveyById(String surveyid) {

        SQLiteDatabase db = this.getReadableDatabase();
        FreightModel obj = null;

        Cursor c = db.query(
                TABLE_FREIGHT_SURVEY,
                null,
                "survey_uuid = ? AND status = ?",
                new String[]{surveyid, "1"},
                null, null, null
        );

        if (c != null && c.moveToFirst()) {
            obj = new FreightModel(
                    c.getInt(0),//id
                    c.getString(1),//date
                    c.getString(2),//day
                    c.getString(3),//reference
                    c.getString(4),//time
                    c.getString(5),//vehicle
                    c.getString(6),//ocou
                    c.getString(7),//oreg
                    c.getString(8),//odis
                    c.getString(9),//doc
                    c.getString(10),//dreg
                    c.getString(11),//ddis
                    c.getString(12),//freight type
                    c.getString(13),//freight weight
                    c.getString(14), //start_time
                    c.getString(15), //start_date
                    c.getString(16), //arrival_time
                    c.getString(17), //arrival_date
                    c.getString(18), //trip Frequency
                    c.getString(19), //trip Frequency Other
                    c.getInt(20), //travel time hr
                    c.getInt(21), //travel time min
                    c.getDouble(22), //distance
                    c.getString(23), //header_uuid
                    c.getString(24) //survey_uuid
            );
        }
        if (c != null) c.close();

        return obj;
    }

    /**
     * Freight counterpart of getSurveyDayByIdCount: counts the active freight rows for one
     * header_uuid, and returns 0 when there are none.
     */
    public int getFreightSurveyDayByIdCount(String surveyDayid) {
        SQLiteDatabase db = this.getReadableDatabase();
        String countQuery = "SELECT count(*) as total FROM  " +
                TABLE_FREIGHT_SURVEY + "  WHERE header_uuid = ? AND status = ?";

        int total = 0;

        Cursor c = db.rawQuery(countQuery, new String[]{surveyDayid, "1"});
        if (c.moveToFirst()) {
            total = c.getInt(0);
        }
        c.close();

        return total;
    }

    /**
     * Hides one freight record by survey_uuid. Passenger surveys live in a separate table, so a
     * passenger row with the same uuid is not touched.
     */
    public void deleteFreightSurveyRecord(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("status", 0);

        db.update(TABLE_FREIGHT_SURVEY, values, "survey_uuid = ?", new String[]{id});
        db.close();
    }


}
