/*
 * Handles dialog button clicks for one race. Type 0 serves a list-style dialog where the clicked
 * index picks open (0), delete race (1) or delete images (2). The two delete choices open a
 * warning dialog whose Yes button is a new RaceActionListener of type 1 or 2. Type 1 calls
 * deleteRace with true and any other type calls it with false, so within this class a deletion
 * runs only after that second Yes.
 */
package app.home;

import app.listeners.DialogDismissListener;

public final class RaceActionListener implements android.content.DialogInterface.OnClickListener {

    public final int type;
    public final com.dranolix.racemanager.mainUI.home.MainHome home;
    public final com.dranolix.racemanager.datamodel.RaceModelNew raceModel;

    public RaceActionListener(com.dranolix.racemanager.mainUI.home.MainHome mainHome, com.dranolix.racemanager.datamodel.RaceModelNew raceModelNew, int i) {
        this.type = i;
        this.home = mainHome;
        this.raceModel = raceModelNew;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        int action = this.type;
        com.dranolix.racemanager.datamodel.RaceModelNew raceModelNew = this.raceModel;
        final com.dranolix.racemanager.mainUI.home.MainHome mainHome = this.home;
        switch (action) {
            case 0:
                // Indexes other than 0, 1 and 2 close nothing and do nothing.
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            new android.app.AlertDialog.Builder(mainHome.requireActivity()).setTitle("Warning!!!").setMessage("Would you like to delete images of this race?\nOnce race is deleted it can't be recovered").setPositiveButton("Yes", new RaceActionListener(mainHome, raceModelNew, 2)).setNegativeButton("No", new DialogDismissListener(25)).create().show();
                            return;
                        }
                        return;
                    }
                    new android.app.AlertDialog.Builder(mainHome.requireActivity()).setTitle("Warning!!!").setMessage("Would you like to delete this race?\nOnce race is deleted it can't be recovered").setPositiveButton("Yes", new RaceActionListener(mainHome, raceModelNew, 1)).setNegativeButton("No", new DialogDismissListener(24)).create().show();
                    return;
                }
                // Index 0 opens the race right away, with no confirmation.
                com.dranolix.racemanager.mainUI.home.MainHome.openRace(mainHome, raceModelNew);
                return;
            case 1:
                int deleteFlag = com.dranolix.racemanager.mainUI.home.MainHome.NO_FLAG;
                // The boolean is the only difference between the two confirmed actions: true for
                // the race choice, false for the images choice.
                mainHome.deleteRace(raceModelNew, true);
                return;
            default:
                int imagesFlag = com.dranolix.racemanager.mainUI.home.MainHome.NO_FLAG;
                mainHome.deleteRace(raceModelNew, false);
                return;
        }
    }
}
