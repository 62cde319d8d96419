package com.valberex.talking.cstomcartoon.ltd.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valberex.talking.cstomcartoon.ltd.Fragment.MainFragment;
import com.valberex.talking.cstomcartoon.ltd.Models.NewVdoData;
import com.valberex.talking.cstomcartoon.ltd.Models.SuperHeroData;
import com.valberex.talking.cstomcartoon.ltd.Models.TomGangData;
import com.valberex.talking.cstomcartoon.ltd.Models.TomRaceData;
import com.valberex.talking.cstomcartoon.ltd.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.function.BiFunction;

/**
 * Launcher. Reads the four video lists from the app's database and shows them on MainFragment,
 * the home screen.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The database, a JSON file in assets: an array of items with "title" and "image" under each
     * list's key.
     */
    static String database = "videos.json";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // After a restart the fragment manager brings the shown screen back by itself.
        if (savedInstanceState != null) {
            return;
        }

        // Without arguments MainFragment tells the user that the database could not be read.
        MainFragment home = new MainFragment();
        try (InputStream in = getAssets().open(database)) {
            JSONObject db = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());

            Bundle arg = new Bundle();
            arg.putSerializable("NewVdoData", read(db, "NewVdoData", NewVdoData::new));
            arg.putSerializable("SuperHeroData", read(db, "SuperHeroData", SuperHeroData::new));
            arg.putSerializable("TomGangData", read(db, "TomGangData", TomGangData::new));
            arg.putSerializable("TomRaceData", read(db, "TomRaceData", TomRaceData::new));
            home.setArguments(arg);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, home).commit();
    }

    private static <T extends TomRaceData> ArrayList<T> read(JSONObject db, String key, BiFunction<String, String, T> item) throws JSONException {
        JSONArray items = db.getJSONArray(key);
        ArrayList<T> list = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject o = items.getJSONObject(i);
            list.add(item.apply(o.getString("title"), o.getString("image")));
        }
        return list;
    }
}
