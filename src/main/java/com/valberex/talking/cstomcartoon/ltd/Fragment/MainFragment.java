/*
 * Home screen that reads four video lists from its arguments. Tapping one of four cards opens a
 * list screen, and a fifth card opens a store page. The lists travel only in Bundles: getData
 * unpacks them here, and onClick packs all four plus a title into the next fragment. The back
 * buttons of Video1Fragment and Video2Fragment pack the lists again. Each switch replaces the
 * content of fragment_container and is added to the back stack.
 */
package com.valberex.talking.cstomcartoon.ltd.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valberex.talking.cstomcartoon.ltd.Models.NewVdoData;
import com.valberex.talking.cstomcartoon.ltd.Models.SuperHeroData;
import com.valberex.talking.cstomcartoon.ltd.Models.TomGangData;
import com.valberex.talking.cstomcartoon.ltd.Models.TomRaceData;
import com.valberex.talking.cstomcartoon.ltd.R;

import java.util.ArrayList;

public class MainFragment extends Fragment implements View.OnClickListener {


    /**
     * Only the four Video cards use this fragment's onClick; AllApp has its own listener.
     */
    CardView Video1,Video2,Video3,Video4,AllApp;


    ArrayList<NewVdoData> NewVdoData = new ArrayList<>();
    ArrayList<SuperHeroData> SuperHeroData = new ArrayList<>();
    ArrayList<TomGangData> TomGangData = new ArrayList<>();
    ArrayList<TomRaceData> TomRaceData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_main, container, false);

        // getData only sets fields and may show a toast, so it can run before the views are found.
        getData();

        Video1 = v.findViewById(R.id.Video1);
        Video2 = v.findViewById(R.id.Video2);
        Video3 = v.findViewById(R.id.Video3);
        Video4 = v.findViewById(R.id.Video4);
        AllApp = v.findViewById(R.id.AllApp);

        Video1.setOnClickListener(this);
        Video2.setOnClickListener(this);
        Video3.setOnClickListener(this);
        Video4.setOnClickListener(this);

        AllApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ACTION_VIEW hands the URL to whatever installed app handles it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
            }
        });

        return v;
    }

    private void getData() {

        // With no arguments the four fields keep their empty lists. A Bundle returns null for a
        // missing key, so a missing list becomes null here.
        if (getArguments() != null) {
            NewVdoData = (ArrayList<NewVdoData>) getArguments().getSerializable("NewVdoData");

            SuperHeroData = (ArrayList<SuperHeroData>) getArguments().getSerializable("SuperHeroData");

            TomGangData = (ArrayList<TomGangData>) getArguments().getSerializable("TomGangData");

            TomRaceData = (ArrayList<TomRaceData>) getArguments().getSerializable("TomRaceData");

        } else {

            Toast.makeText(getContext(), "An problem to get database", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void onClick(View view) {

        // This stays null if the id matches no card, but only the four Video cards are wired to
        // this method, so one branch always sets it.
        Fragment chosenFragment = null;
        Bundle arg = new Bundle();

        String title = null;


        // Every branch passes the same four lists; only the fragment class and the title differ.
        if (view.getId() == R.id.Video1) {
            chosenFragment = new Video1Fragment();

            arg.putSerializable("NewVdoData", NewVdoData);
            arg.putSerializable("SuperHeroData", SuperHeroData);
            arg.putSerializable("TomGangData", TomGangData);
            arg.putSerializable("TomRaceData", TomRaceData);

            title = "All New Videos";

        }

        if (view.getId() == R.id.Video2) {

            chosenFragment = new Video2Fragment();

            arg.putSerializable("NewVdoData", NewVdoData);
            arg.putSerializable("SuperHeroData", SuperHeroData);
            arg.putSerializable("TomGangData", TomGangData);
            arg.putSerializable("TomRaceData", TomRaceData);

            title = "Tom Race Videos";
        }


        if (view.getId() == R.id.Video3) {

            chosenFragment = new Video3Fragment();

            arg.putSerializable("NewVdoData", NewVdoData);
            arg.putSerializable("SuperHeroData", SuperHeroData);
            arg.putSerializable("TomGangData", TomGangData);
            arg.putSerializable("TomRaceData", TomRaceData);

            title = "Super Hero Videos";
        }


        if (view.getId() == R.id.Video4) {

            chosenFragment = new Video4Fragment();

            arg.putSerializable("NewVdoData", NewVdoData);
            arg.putSerializable("SuperHeroData", SuperHeroData);
            arg.putSerializable("TomGangData", TomGangData);
            arg.putSerializable("TomRaceData", TomRaceData);

            title = "Tom Gang Videos";
        }


        // The list screen reads this as its header text.
        arg.putString("titleTxt", title);

        chosenFragment.setArguments(arg);

        // The cast needs the host activity to be an AppCompatActivity.
        FragmentManager fragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, chosenFragment);
        // Back returns to this screen.
        fragmentTransaction.addToBackStack(null);

        // commit is asynchronous, so the swap runs on a later pass of the main thread.
        fragmentTransaction.commit();

    }
}
