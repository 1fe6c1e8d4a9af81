// Stand-in for firebase-functions (not served by any registry here): the server side of the app's
// "appRequest" callable, run on this machine against the stand-in database and storage.
// callType 1 = race notification, 2 = result report (PDF or CSV, stored, its download URL returned),
// 3 = delete a race (with or without its images), 4 = club loft-approval notification to the admins.
// Notifications are not sent anywhere: each is appended to <data folder>/notifications.json.
package com.google.firebase.functions;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import standin.DataFolder;

final class AppRequestServer {
    private AppRequestServer() {
    }

    static Object handle(Map<?, ?> data) {
        Object type = data.get("callType");
        int callType = type instanceof Number ? ((Number) type).intValue() : -1;
        switch (callType) {
            case 1:
                return notifyRace(data);
            case 2:
                return resultReport(data);
            case 3:
                return deleteRace(data);
            case 4:
                return notifyClubAdmins(data);
            default:
                throw new IllegalArgumentException("INVALID_ARGUMENT: unknown callType " + type);
        }
    }

    private static DatabaseReference root() {
        return FirebaseDatabase.getInstance().getReference();
    }

    private static DataSnapshot read(String path) {
        // getResult() is read at once, so this works only if the task is already complete; Play
        // services' Task.getResult throws IllegalStateException when it is not.
        return root().child(path).get().getResult();
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    // ---- notifications (1, 4) ----

    private static Object notifyRace(Map<?, ?> data) {
        String raceId = text(data.get("raceID"));
        List<String> uids = new ArrayList<>();
        List<String> tokens = new ArrayList<>();
        if (Boolean.TRUE.equals(data.get("onlyAdmin"))) {
            uids.addAll(strings(data.get("admins")));
            tokens.addAll(userTokens(uids));
        } else {
            for (DataSnapshot racer : read("RacesToken/" + raceId).getChildren()) {
                uids.add(racer.getKey());
                tokens.add(text(racer.getValue()));
            }
        }
        String title = text(read("Races/" + raceId + "/Info/name").getValue());
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("raceID", raceId);
        extra.put("notificationType", text(data.get("notificationType")));
        extra.put("iconUrl", text(data.get("iconUrl")));
        return record(1, title, text(data.get("sendMsg")), uids, tokens, extra);
    }

    private static Object notifyClubAdmins(Map<?, ?> data) {
        List<String> uids = strings(data.get("admins"));
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("clubID", text(data.get("clubID")));
        extra.put("fromUID", text(data.get("fromUID")));
        extra.put("iconUrl", text(data.get("iconUrl")));
        return record(4, text(data.get("clubName")), text(data.get("sendMsg")), uids, userTokens(uids), extra);
    }

    private static List<String> strings(Object value) {
        List<String> out = new ArrayList<>();
        if (value instanceof Collection) for (Object item : (Collection<?>) value) out.add(text(item));
        else if (value instanceof Map) for (Object key : ((Map<?, ?>) value).keySet()) out.add(text(key));
        else if (value != null) out.add(text(value));
        return out;
    }

    private static List<String> userTokens(List<String> uids) {
        List<String> tokens = new ArrayList<>();
        for (String uid : uids) {
            Object token = read("UsersToken/" + uid).getValue();
            if (token != null) tokens.add(text(token));
        }
        return tokens;
    }

    private static synchronized Object record(int callType, String title, String body, List<String> uids, List<String> tokens, Map<String, Object> extra) {
        File file = new File(DataFolder.get(), "notifications.json");
        String old = DataFolder.readText(file);
        JsonArray all = old == null ? new JsonArray() : JsonParser.parseString(old).getAsJsonArray();
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("callType", callType);
        entry.put("time", System.currentTimeMillis());
        entry.put("title", title);
        entry.put("body", body);
        entry.put("uids", uids);
        entry.put("tokens", tokens);
        entry.put("data", extra);
        Gson gson = new Gson();
        all.add(gson.toJsonTree(entry));
        DataFolder.writeText(file, gson.toJson(all));
        Map<String, Object> result = new HashMap<>();
        result.put("sent", tokens.size());
        return result;
    }

    // ---- delete a race (3) ----

    private static Object deleteRace(Map<?, ?> data) {
        String raceId = text(data.get("raceID"));
        if (raceId.isEmpty() || raceId.contains("/")) throw new IllegalArgumentException("INVALID_ARGUMENT: raceID");
        DataSnapshot info = read("Races/" + raceId + "/Info");
        Map<String, Object> updates = new HashMap<>();
        updates.put("Races/" + raceId, null);
        updates.put("RacesList/" + raceId, null);
        updates.put("RacesGlobal/" + raceId, null);
        updates.put("RacesToken/" + raceId, null);
        for (DataSnapshot user : read("UsersInRaces").getChildren()) {
            if (user.hasChild(raceId)) updates.put("UsersInRaces/" + user.getKey() + "/" + raceId, null);
        }
        String clubId = text(info.child("clubID").getValue());
        if (!clubId.isEmpty() && !clubId.contains("/")) updates.put("Clubs/" + clubId + "/Races/" + raceId, null);
        root().updateChildren(updates);
        if (Boolean.TRUE.equals(data.get("withData"))) deleteTree(new File(new File(DataFolder.get(), "storage"), "images/Races/" + raceId));
        Map<String, Object> result = new HashMap<>();
        result.put("deleted", raceId);
        return result;
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
    }

    // ---- result report (2) ----

    /**
     * Builds the report of the accepted results of one category (all of them for "OPEN" or an
     * overall-only federation), fastest first; with fromFed, of every race of the race's federation.
     * Points: the given table, else the given points down to 1 (as the app's points table does). Time taken
     * in the asked timeTakenUnit ("mins": minutes, else h:m:s); velocity (stored in m/s) in the race's unit.
     */
    private static Object resultReport(Map<?, ?> data) {
        String raceId = text(data.get("raceID"));
        String cat = text(data.get("cat"));
        int limit = data.get("limit") instanceof Number ? ((Number) data.get("limit")).intValue() : Integer.MAX_VALUE;
        int decimals = data.get("decimalVelocity") instanceof Number ? ((Number) data.get("decimalVelocity")).intValue() : 4;
        boolean pdf = !(data.get("reportType") instanceof Number) || ((Number) data.get("reportType")).intValue() == 1;
        List<Object> pointsTable = data.get("pointsTable") instanceof List ? new ArrayList<>((List<?>) data.get("pointsTable")) : new ArrayList<>();
        if (pointsTable.isEmpty() && data.get("points") instanceof Number) {
            for (int p = ((Number) data.get("points")).intValue(); p >= 1; p--) pointsTable.add(p);
        }
        DataSnapshot info = read("Races/" + raceId + "/Info");
        String fedId = text(info.child("federationID").getValue());
        boolean fromFed = Boolean.TRUE.equals(data.get("fromFed")) && !fedId.isEmpty();
        boolean open = cat.isEmpty() || cat.equalsIgnoreCase("OPEN") || fromFed && Boolean.TRUE.equals(info.child("fedRaceOverallOnly").getValue());
        List<DataSnapshot> races = new ArrayList<>();
        if (fromFed) for (DataSnapshot race : root().child("Races").orderByChild("Info/federationID").equalTo(fedId).get().getResult().getChildren()) races.add(race);
        else races.add(read("Races/" + raceId));

        List<DataSnapshot> rows = new ArrayList<>();
        for (DataSnapshot race : races) for (DataSnapshot result : race.child("Result").getChildren()) {
            Object accepted = result.child("accepted").getValue();
            boolean ok = Boolean.TRUE.equals(accepted) || (accepted instanceof Number && ((Number) accepted).intValue() == 2);
            boolean inCat = open || cat.equals(text(result.child("cat").getValue()));
            if (ok && inCat) rows.add(result);
        }
        if (rows.isEmpty()) throw new IllegalStateException("NOT_FOUND: No accepted result to report");
        rows.sort((a, b) -> Double.compare(number(b.child("velocity").getValue()), number(a.child("velocity").getValue())));
        if (rows.size() > limit) rows = rows.subList(0, Math.max(limit, 0));

        SimpleDateFormat time = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
        time.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        List<String[]> table = new ArrayList<>();
        boolean inMinutes = "mins".equals(data.get("timeTakenUnit"));
        int unit = (int) number(info.child("velocityUnit").getValue());
        double velocityFactor = unit == 2 ? 3.6 : unit == 3 ? 1.0 : 60.0;
        String velocityLabel = unit == 2 ? "Velocity (km/h)" : unit == 3 ? "Velocity (m/s)" : "Velocity (m/min)";
        table.add(new String[]{"Rank", "Name", "Ring", "Distance", "Arrival", "Time Taken", velocityLabel, "Points"});
        for (int i = 0; i < rows.size(); i++) {
            DataSnapshot r = rows.get(i);
            String uid = text(r.child("uid").getValue());
            String name = text(read("Users/" + uid + "/username").getValue());
            String ring = text(r.child("or").getValue());
            if (Boolean.TRUE.equals(data.get("ringYear")) && !text(r.child("ir").getValue()).isEmpty()) ring = ring + "/" + text(r.child("ir").getValue());
            long finished = (long) number(r.child("timefinished").getValue());
            String points = i < pointsTable.size() ? text(pointsTable.get(i)) : "";
            long taken = (long) number(r.child("totaltime").getValue());
            String timeTaken = inMinutes ? String.format(Locale.US, "%.2f", taken / 60.0)
                    : String.format(Locale.US, "%02d:%02d:%02d", taken / 3600, taken % 3600 / 60, taken % 60);
            table.add(new String[]{String.valueOf(i + 1), name, ring, String.format(Locale.US, "%.3f", number(r.child("distance").getValue())),
                    finished == 0 ? "" : time.format(new Date(finished)), timeTaken,
                    String.format(Locale.US, "%." + Math.max(0, Math.min(decimals, 8)) + "f", number(r.child("velocity").getValue()) * velocityFactor), points});
        }
        List<String> header = new ArrayList<>();
        header.add(text(data.get("clubName")));
        header.add(text(data.get("raceName")) + " - " + text(data.get("raceLocation")));
        header.add("Category: " + text(data.get("catDisplay")) + "   Total birds: " + text(data.get("totalBirds")));

        byte[] bytes = pdf ? Pdf.write(header, table) : csv(header, table);
        String fileName = text(data.get("upFileName")).replaceAll("[^A-Za-z0-9_-]", "");
        if (fileName.isEmpty()) fileName = "report";
        StorageReference ref = FirebaseStorage.getInstance().getReference("Reports/" + raceId + "/" + fileName + "-" + System.currentTimeMillis() + (pdf ? ".pdf" : ".csv"));
        ref.putBytes(bytes);
        return ref.getDownloadUrl().getResult().toString();
    }

    private static double number(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    private static byte[] csv(List<String> header, List<String[]> table) {
        StringBuilder out = new StringBuilder();
        for (String line : header) out.append(cell(line)).append('\n');
        for (String[] row : table) {
            for (int i = 0; i < row.length; i++) out.append(i == 0 ? "" : ",").append(cell(row[i]));
            out.append('\n');
        }
        return out.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String cell(String value) {
        return value.contains(",") || value.contains("\"") || value.contains("\n") ? "\"" + value.replace("\"", "\"\"") + "\"" : value;
    }

    /** A plain text PDF (Helvetica, A4 pages), enough for a result table. */
    static final class Pdf {
        static byte[] write(List<String> header, List<String[]> table) {
            List<String> lines = new ArrayList<>(header);
            lines.add("");
            for (String[] row : table) {
                StringBuilder line = new StringBuilder();
                int[] widths = {6, 20, 14, 12, 21, 12, 18, 6};
                for (int i = 0; i < row.length; i++) {
                    String cell = row[i].length() > widths[i] - 1 ? row[i].substring(0, widths[i] - 1) : row[i];
                    line.append(cell);
                    for (int pad = cell.length(); pad < widths[i]; pad++) line.append(' ');
                }
                lines.add(line.toString());
            }
            int perPage = 60;
            int pages = Math.max(1, (lines.size() + perPage - 1) / perPage);
            List<String> objects = new ArrayList<>();
            objects.add("<< /Type /Catalog /Pages 2 0 R >>");
            StringBuilder kids = new StringBuilder();
            for (int p = 0; p < pages; p++) kids.append(4 + 2 * p).append(" 0 R ");
            objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
            objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Courier >>");
            for (int p = 0; p < pages; p++) {
                StringBuilder content = new StringBuilder("BT /F1 9 Tf 11 TL 36 806 Td\n");
                for (String line : lines.subList(p * perPage, Math.min(lines.size(), (p + 1) * perPage))) {
                    content.append('(').append(escape(line)).append(") Tj T*\n");
                }
                content.append("ET");
                objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * p) + " 0 R >>");
                objects.add("<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            List<Integer> offsets = new ArrayList<>();
            for (int i = 0; i < objects.size(); i++) {
                offsets.add(pdf.length());
                pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
            }
            int xref = pdf.length();
            pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
            for (int offset : offsets) pdf.append(String.format(Locale.US, "%010d 00000 n \n", offset));
            pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
            byte[] bytes = pdf.toString().getBytes(StandardCharsets.US_ASCII);
            out.write(bytes, 0, bytes.length);
            return out.toByteArray();
        }

        private static String escape(String line) {
            StringBuilder out = new StringBuilder();
            for (char c : line.toCharArray()) {
                if (c == '(' || c == ')' || c == '\\') out.append('\\').append(c);
                else out.append(c < 32 || c > 126 ? '?' : c);
            }
            return out.toString();
        }
    }
}
