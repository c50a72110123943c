/*
 * Stand-in for the FF Exchange app's backend (a plain stand-in, not a rebuilt server):
 * the in-memory state. The data file (stubs/server/data.json) is read straight into this class;
 * everything the API adds (users, bids, fund requests, transfers, notifications, OTPs) is kept
 * here too. Fields are public so tests can read and change them (e.g. declare a result).
 */
package stubserver;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class State {

    // ---- seeded from data.json ----
    public String appVersion;
    public String contact;
    public int minBidAmount;
    /** the pattern the bid and win histories send each row's date in; null sends no date */
    public String historyDates = "yyyy-MM-dd";
    public Upi upi = new Upi();
    public HowToPlay howToPlay = new HowToPlay();
    public Notice notice = new Notice();
    /** market ("main", "starline", "jackpot") -> game name -> points paid per 1 point bid */
    public Map<String, Map<String, Integer>> gameRates = new LinkedHashMap<>();
    public List<Bazaar> bazaars = new ArrayList<>();
    public List<Bazaar> starlineSlots = new ArrayList<>();
    public List<Bazaar> jackpotSlots = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Notification> notifications = new ArrayList<>();

    // ---- added through the API ----
    public List<Bid> bids = new ArrayList<>();
    public List<FundRequest> fundRequests = new ArrayList<>();
    public List<Transfer> transfers = new ArrayList<>();
    /** mobile -> last OTP issued for it */
    public Map<String, Otp> otps = new HashMap<>();

    /** set by a test: a reply's "code" (login, sign-up, OTP) is also its HTTP status */
    public boolean codeAsHttpStatus;

    public static class Upi {
        public String payeeName;
        public String payeeVpa;
    }

    public static class HowToPlay {
        public String playDetail;
        public List<String> links = new ArrayList<>();
    }

    public static class Notice {
        public String contact;
        public String boardHeading;
        public String forNotice;
        public String forWithdrow;
    }

    /** A main bazaar, or a starline / jackpot slot (openTime unused there). */
    public static class Bazaar {
        public String id;
        public String bazaarName;
        public String openTime;
        public String closeTime;
        /** 1 open for betting, 0 closed */
        public int status;
        /** main "PPP-JJ-PPP", starline "PPP-D", jackpot "JJ"; '*' = not declared yet */
        public String result;
    }

    public static class User {
        public String id;
        public String fullName;
        public String userName;
        public String contact;
        public String password;
        public String status = "1";
        public int wallet;
        public boolean verified = true;
        /** set by login and sign-up's OTP, cleared by logout */
        public boolean signedIn;
        public String address = "";
        public String city = "";
        public String pinCode = "";
        public String accNo = "";
        public String bankName = "";
        public String ifsc = "";
        public String holderName = "";
        public String paytmNo = "";
        public String googleNo = "";
        public String phonePayNo = "";
    }

    public static class Notification {
        public String userId;
        public String title;
        public String message;
        public String date;
    }

    public static class Bid {
        public int id;
        public String userId;
        /** "main", "starline" or "jackpot" */
        public String market;
        /** main bazaar id, or starline / jackpot slot id */
        public String bazaarId;
        public int gameType;
        public String gameName;
        /** main: "1" open / "2" close ("" when the game has no session); others: "" */
        public String session = "";
        /** as shown: "5", "22", "148", "3-589" (half sangam), "148-589" (full sangam) */
        public String number;
        /** sangams: the open and the close part; others null */
        public String openNumber;
        public String closeNumber;
        public int amount;
        public String date;
        /** the "date" the app posted with the bid (dd/MM/yyyy), null if it sent none */
        public String postedDate;
        public int afterBidWallet;
        public boolean credited;
        public int winAmount;
        public int afterWinWallet;
    }

    public static class FundRequest {
        public int id;
        public String userId;
        public String date;
        /** "1" add, "2" withdraw */
        public String requestType;
        public int amount;
        /** "0" pending, "1" done */
        public String status;
        public boolean upi;
        public String withdrawMode;
        public String transactionId;
    }

    public static class Transfer {
        public String fromUserId;
        public String toUserId;
        public int amount;
        public String date;
    }

    public static class Otp {
        public String code;
        /** "1" sign-up, "2" forgot password */
        public String requestType;
    }

    public static State load(String path) throws IOException {
        ObjectMapper mapper = new ObjectMapper()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        File file = new File(path);
        if (!file.isFile()) {
            throw new FileNotFoundException("stub server data file not found: " + file.getAbsolutePath()
                    + " (run from the project root or set -Dstub.data=...)");
        }
        return mapper.readValue(file, State.class);
    }

    public User user(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    public User userByMobile(String mobile) {
        for (User u : users) {
            if (u.contact.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    public Bazaar find(List<Bazaar> list, String id) {
        for (Bazaar b : list) {
            if (b.id.equals(id)) {
                return b;
            }
        }
        return null;
    }

    public List<Bazaar> market(String market) {
        if (market.equals("starline")) {
            return starlineSlots;
        }
        return market.equals("jackpot") ? jackpotSlots : bazaars;
    }

    public String today() {
        return LocalDate.now().toString();
    }
}
