/*
 * Stand-in for the FF Exchange app's backend (a plain stand-in, not a rebuilt server):
 * the game rules. Digits 0-9, jodis 00-99, pannas = three digits in non-decreasing order with 0
 * counted as the highest digit ("120", "100", "000"); the ank of a panna is the last digit of the
 * sum of its digits. Single panna: three different digits; double: exactly two equal; triple:
 * all equal.
 *
 * Number ids handed to the app (and posted back by it): digit d -> 10+d, jodi jj -> 100+jj,
 * panna ppp -> 1000+ppp. So "7" is 17, "07" is 107, "137" is 1137.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class Games {

    static final int DIGIT = 1, JODI = 2, SP = 3, DP = 4, TP = 5;

    private Games() {
    }

    /** Main-bazaar game names by gameType (8, 9 = SP / DP motor). */
    static final String[] MAIN = {null, "Single Digit", "Jodi Digit", "Single Panna", "Double Panna",
            "Triple Panna", "Half Sangam", "Full Sangam", "SP Motor", "DP Motor"};
    static final String[] STARLINE = {null, "Single Digit", "Single Panna", "Double Panna", "Triple Panna"};
    static final String[] JACKPOT = {null, "Left Digit", "Jodi Ank", "Right Digit"};

    static String gameName(String market, int gameType) {
        String[] names = market.equals("main") ? MAIN : market.equals("starline") ? STARLINE : JACKPOT;
        return gameType > 0 && gameType < names.length ? names[gameType] : null;
    }

    /** 0 counts as the highest digit. */
    private static int rank(char c) {
        return c == '0' ? 10 : c - '0';
    }

    static boolean isPanna(String p) {
        return p != null && p.matches("[0-9]{3}")
                && rank(p.charAt(0)) <= rank(p.charAt(1)) && rank(p.charAt(1)) <= rank(p.charAt(2));
    }

    /** SP, DP or TP for a panna, 0 otherwise. */
    static int pannaKind(String p) {
        if (!isPanna(p)) {
            return 0;
        }
        long distinct = p.chars().distinct().count();
        return distinct == 3 ? SP : distinct == 2 ? DP : TP;
    }

    static String ank(String p) {
        int sum = 0;
        for (char c : p.toCharArray()) {
            sum += c - '0';
        }
        return String.valueOf(sum % 10);
    }

    /** Every panna of one kind, in rank order (1..9 then 0). */
    static List<String> pannas(int kind) {
        String order = "1234567890";
        List<String> out = new ArrayList<>();
        for (int a = 0; a < 10; a++) {
            for (int b = a; b < 10; b++) {
                for (int c = b; c < 10; c++) {
                    String p = "" + order.charAt(a) + order.charAt(b) + order.charAt(c);
                    if (pannaKind(p) == kind) {
                        out.add(p);
                    }
                }
            }
        }
        return out;
    }

    static List<String> allPannas() {
        List<String> out = new ArrayList<>(pannas(SP));
        out.addAll(pannas(DP));
        out.addAll(pannas(TP));
        return out;
    }

    // ---- ids ----

    static String id(String number) {
        int n = Integer.parseInt(number);
        return String.valueOf(number.length() == 1 ? 10 + n : number.length() == 2 ? 100 + n : 1000 + n);
    }

    /** The number an id stands for, or null for an unknown id. */
    static String number(String id) {
        if (id == null || !id.matches("[0-9]{2,4}")) {
            return null;
        }
        int n = Integer.parseInt(id);
        if (n >= 10 && n <= 19) {
            return String.valueOf(n - 10);
        }
        if (n >= 100 && n <= 199) {
            return String.format("%02d", n - 100);
        }
        if (n >= 1000 && n <= 1999) {
            return String.format("%03d", n - 1000);
        }
        return null;
    }

    /** True when number is a number of the given kind (DIGIT, JODI, SP, DP, TP). */
    static boolean is(int kind, String number) {
        if (number == null) {
            return false;
        }
        if (kind == DIGIT) {
            return number.matches("[0-9]");
        }
        if (kind == JODI) {
            return number.matches("[0-9]{2}");
        }
        return pannaKind(number) == kind;
    }

    // ---- lists in the shape the app reads ----

    static Map<String, Object> ankItem(String number) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("number", number);
        m.put("numberId", id(number));
        return m;
    }

    static List<Map<String, Object>> ankItems(List<String> numbers) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String n : numbers) {
            out.add(ankItem(n));
        }
        return out;
    }

    /** Plain list: {number, singleNumberId, ank: []} per number. */
    static List<Map<String, Object>> flat(List<String> numbers) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String n : numbers) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("number", n);
            m.put("singleNumberId", id(n));
            m.put("ank", new ArrayList<>());
            out.add(m);
        }
        return out;
    }

    /** Pannas grouped under their ank digit: {number: ank, singleNumberId: ank id, ank: [pannas]}. */
    static List<Map<String, Object>> grouped(List<String> pannas) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int d = 0; d < 10; d++) {
            List<String> members = new ArrayList<>();
            for (String p : pannas) {
                if (ank(p).equals(String.valueOf(d))) {
                    members.add(p);
                }
            }
            if (!members.isEmpty()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("number", String.valueOf(d));
                m.put("singleNumberId", id(String.valueOf(d)));
                m.put("ank", ankItems(members));
                out.add(m);
            }
        }
        return out;
    }

    static List<String> digits() {
        List<String> out = new ArrayList<>();
        for (int d = 0; d < 10; d++) {
            out.add(String.valueOf(d));
        }
        return out;
    }

    static List<String> jodis() {
        List<String> out = new ArrayList<>();
        for (int j = 0; j < 100; j++) {
            out.add(String.format("%02d", j));
        }
        return out;
    }

    /** SP (kind SP) or DP (kind DP) pannas made only of the typed digits. */
    static List<String> motor(int kind, String typed) {
        Set<Character> allowed = new TreeSet<>();
        for (char c : typed.toCharArray()) {
            allowed.add(c);
        }
        List<String> out = new ArrayList<>();
        for (String p : pannas(kind)) {
            if (allowed.contains(p.charAt(0)) && allowed.contains(p.charAt(1)) && allowed.contains(p.charAt(2))) {
                out.add(p);
            }
        }
        return out;
    }

    // ---- results ----

    /**
     * Whether a bid wins against its bazaar's result: TRUE / FALSE, or null while the part of the
     * result it depends on is not declared ('*').
     */
    static Boolean wins(State.Bid bid, String result) {
        if (result == null) {
            return null;
        }
        String[] r = result.split("-");
        if (bid.market.equals("jackpot")) {
            if (r[0].length() != 2) {
                return null;
            }
            String jodi = r[0];
            switch (bid.gameType) {
                case 1: return same(bid.number, jodi.substring(0, 1));
                case 3: return same(bid.number, jodi.substring(1, 2));
                default: return same(bid.number, jodi);
            }
        }
        if (bid.market.equals("starline")) {
            if (r.length != 2) {
                return null;
            }
            return same(bid.number, bid.gameType == 1 ? r[1] : r[0]);
        }
        if (r.length != 3 || r[1].length() != 2) {
            return null;
        }
        String openPanna = r[0], closePanna = r[2];
        String openDigit = r[1].substring(0, 1), closeDigit = r[1].substring(1, 2);
        boolean open = !"2".equals(bid.session);
        switch (bid.gameType) {
            case 1: return same(bid.number, open ? openDigit : closeDigit);
            case 2: return same(bid.number, r[1]);
            case 6:
                return open ? both(bid.openNumber, openDigit, bid.closeNumber, closePanna)
                        : both(bid.openNumber, openPanna, bid.closeNumber, closeDigit);
            case 7: return both(bid.openNumber, openPanna, bid.closeNumber, closePanna);
            default: return same(bid.number, open ? openPanna : closePanna);
        }
    }

    private static Boolean same(String number, String declared) {
        return declared.contains("*") ? null : number.equals(declared);
    }

    private static Boolean both(String n1, String d1, String n2, String d2) {
        Boolean a = same(n1, d1), b = same(n2, d2);
        if (Boolean.FALSE.equals(a) || Boolean.FALSE.equals(b)) {
            return false;
        }
        return a == null || b == null ? null : true;
    }
}
