/*
 * Reacts to an opened-link string for MainHome. The value "nok" stores null for both opened-link
 * values in preferences, any other non-null string creates and shows a dialog from the builder
 * given at construction, and null does nothing. The type 0 branch and the default branch do the
 * same work, so every type value gives the same result.
 */
package app.home;

public final class OpenedLinkObserver implements androidx.lifecycle.Observer {

    public final int type;
    public final com.dranolix.racemanager.mainUI.home.MainHome home;
    public final android.app.AlertDialog.Builder builder;

    public OpenedLinkObserver(com.dranolix.racemanager.mainUI.home.MainHome mainHome, android.app.AlertDialog.Builder builder, int i) {
        this.type = i;
        this.home = mainHome;
        this.builder = builder;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        android.app.AlertDialog.Builder builder = this.builder;
        com.dranolix.racemanager.mainUI.home.MainHome mainHome = this.home;
        switch (i) {
            case 0:
                String str = (String) obj;
                int linkFlag = com.dranolix.racemanager.mainUI.home.MainHome.NO_FLAG;
                if (str != null) {
                    if (str.equals("nok")) {
                        // Passes null for both arguments, so both stored opened-link values are
                        // set to null.
                        new com.dranolix.racemanager.datamodel.SPreference(mainHome.requireContext()).putOpenedLink(null, null);
                        return;
                    } else {
                        // A new dialog is created on every non-"nok" value, so repeated values
                        // show repeated dialogs.
                        builder.create().show();
                        return;
                    }
                }
                return;
            default:
                String str2 = (String) obj;
                int otherLinkFlag = com.dranolix.racemanager.mainUI.home.MainHome.NO_FLAG;
                if (str2 != null) {
                    if (str2.equals("nok")) {
                        new com.dranolix.racemanager.datamodel.SPreference(mainHome.requireContext()).putOpenedLink(null, null);
                        return;
                    } else {
                        builder.create().show();
                        return;
                    }
                }
                return;
        }
    }
}
