/*
 * Stand-in for the FF Exchange app's backend (a plain stand-in, not a rebuilt server):
 * one handler per path the app calls. Every reply is {"status": "success"|"failed", "message",
 * "result"} (+ "code" where the app reads it), computed from the request and the State.
 * Failures are answered with HTTP 200 like successes (the app reads "message" from them);
 * only an unknown path gets a 404, and, when State.codeAsHttpStatus is set, a reply with a
 * "code" gets that code as its status.
 */
package stubserver;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Api {

    static final class Reply {
        final int httpStatus;
        final String json;
        final String summary;

        Reply(int httpStatus, String json, String summary) {
            this.httpStatus = httpStatus;
            this.json = json;
            this.summary = summary;
        }
    }

    /** Thrown by a handler to answer "failed" with this message. */
    static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refused(String message) {
            super(message);
        }
    }

    private static final Pattern BID_KEY =
            Pattern.compile("bids\\[(\\d+)\\]\\[(\\w+)\\](?:\\[(\\d+)\\]\\[(\\w+)\\])?");

    private static final ObjectMapper JSON = new ObjectMapper();

    private final State state;
    private final Random random = new Random();
    private final Map<String, Function<Map<String, String>, Map<String, Object>>> routes = new HashMap<>();

    Api(State state) {
        this.state = state;
        routes.put("user_api/login", this::login);
        routes.put("user_api/registration", this::registration);
        routes.put("user_api/resend_otp", this::resendOtp);
        routes.put("user_api/otp_verify", this::otpVerify);
        routes.put("user_api/forgotPassword", this::forgotPassword);
        routes.put("User_api/Logout", this::logout);
        routes.put("user_api/getWallet", this::wallet);
        routes.put("user_api/getNotification", this::notifications);
        routes.put("user_api/get_dashboard_data", p -> dashboard("main"));
        routes.put("starline_api/get_dashboard_data", p -> dashboard("starline"));
        routes.put("jackpot_api/get_dashboard_data", p -> dashboard("jackpot"));
        routes.put("starline_api/gameVer", p -> ok("App version", List.of(Map.of("appVer", state.appVersion))));
        routes.put("starline_api/getUpidata", p -> ok("UPI details", state.upi));
        routes.put("starline_api/account_search_user", this::accountInfo);
        routes.put("starline_api/search_user", this::searchUser);
        routes.put("starline_api/pointTransfer", this::pointTransfer);
        routes.put("starline_api/getWinData", this::winData);
        routes.put("profile_api/profileUpdate", this::profileUpdate);
        routes.put("app_api/appData", this::appData);
        routes.put("request_api/fundRequest", this::fundRequest);
        routes.put("request_api/fundRequest_upi", this::fundRequestUpi);
        routes.put("request_api/requestHistory", p -> fundHistory(p, false));
        routes.put("request_api/requestHistoryUPI", p -> fundHistory(p, true));
        routes.put("bid_api/getMinBidAmount",
                p -> ok("Minimum bid amount", Map.of("minBidAmount", String.valueOf(state.minBidAmount))));
        routes.put("Starline_api/spCombination", p -> motor(p, Games.SP));
        routes.put("Starline_api/dpCombination", p -> motor(p, Games.DP));
        routes.put("game_api/get_game_number", p -> gameNumbers(p, "main"));
        routes.put("starline_api/get_game_number", p -> gameNumbers(p, "starline"));
        routes.put("jackpot_api/get_game_number", p -> gameNumbers(p, "jackpot"));
        routes.put("bid_api/getBidData", p -> placeBids(p, "main"));
        routes.put("starline_api/getBidData", p -> placeBids(p, "starline"));
        routes.put("jackpot_api/getBidData", p -> placeBids(p, "jackpot"));
        routes.put("request_api/bidHistory", p -> history(p, "main", false));
        routes.put("jackpot_api/bidHistory", p -> history(p, "jackpot", false));
        routes.put("starline_api/bidHistory", p -> history(p, "starline", false));
        routes.put("request_api/winHistory", p -> history(p, "main", true));
        routes.put("jackpot_api/winHistory", p -> history(p, "jackpot", true));
        routes.put("starline_api/winHistory", p -> history(p, "starline", true));
    }

    Reply call(String path, Map<String, String> params) {
        Function<Map<String, String>, Map<String, Object>> handler = routes.get(path);
        Map<String, Object> body;
        int httpStatus = 200;
        synchronized (state) {
            if (handler == null) {
                httpStatus = 404;
                body = failed("Unknown path: " + path, null);
            } else {
                try {
                    settleWins();
                    body = handler.apply(params);
                } catch (Refused e) {
                    body = failed(e.getMessage(), null);
                } catch (RuntimeException e) {
                    body = failed("Server error: " + e, null);
                }
                if (state.codeAsHttpStatus && body.get("code") instanceof Integer) {
                    httpStatus = (Integer) body.get("code");
                }
            }
        }
        return new Reply(httpStatus, toJson(body), body.get("status") + ": " + body.get("message"));
    }

    static Reply badRequest(String message) {
        return new Reply(200, toJson(failed(message, null)), "failed: " + message);
    }

    private static String toJson(Map<String, Object> body) {
        try {
            return JSON.writeValueAsString(body);
        } catch (Exception e) {
            return "{\"status\":\"failed\",\"message\":\"Server error\",\"result\":null}";
        }
    }

    // ---- envelope ----

    static Map<String, Object> ok(String message, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "success");
        m.put("message", message);
        m.put("result", result);
        return m;
    }

    static Map<String, Object> failed(String message, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "failed");
        m.put("message", message);
        m.put("result", result);
        return m;
    }

    static Map<String, Object> withCode(Map<String, Object> reply, int code) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", reply.get("status"));
        m.put("code", code);
        m.put("message", reply.get("message"));
        m.put("result", reply.get("result"));
        return m;
    }

    // ---- parameter helpers ----

    private static String need(Map<String, String> p, String key, String label) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) {
            throw new Refused("Please enter " + label);
        }
        return v.trim();
    }

    private static int amount(String text, String label) {
        try {
            int n = Integer.parseInt(text.trim());
            if (n > 0) {
                return n;
            }
        } catch (RuntimeException ignored) {
        }
        throw new Refused("Invalid " + label + ": " + text);
    }

    private State.User user(Map<String, String> p, String key) {
        String id = need(p, key, "user id");
        State.User u = state.user(id);
        if (u == null) {
            throw new Refused("User not found");
        }
        return u;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    private static Map<String, Object> userResult(State.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("fullName", u.fullName);
        m.put("contact", u.contact);
        m.put("status", u.status);
        return m;
    }

    // ---- account ----

    private Map<String, Object> login(Map<String, String> p) {
        try {
            String mobile = need(p, "loginId", "mobile number");
            String password = need(p, "password", "password");
            State.User u = state.userByMobile(mobile);
            if (u == null) {
                return withCode(failed("Mobile number is not registered", null), 404);
            }
            if (!u.password.equals(password)) {
                return withCode(failed("Incorrect password", null), 401);
            }
            if (!u.verified) {
                return withCode(failed("Mobile number is not verified yet, please verify it with the OTP", null), 403);
            }
            u.signedIn = true;
            return withCode(ok("Login successful", userResult(u)), 200);
        } catch (Refused e) {
            return withCode(failed(e.getMessage(), null), 400);
        }
    }

    private Map<String, Object> registration(Map<String, String> p) {
        try {
            String fullName = need(p, "fullName", "full name");
            String userName = need(p, "userName", "user name");
            String mobile = need(p, "contact", "mobile number");
            String password = need(p, "password", "password");
            if (!mobile.matches("[0-9]{10}")) {
                return withCode(failed("Mobile number must have 10 digits", null), 400);
            }
            if (state.userByMobile(mobile) != null) {
                return withCode(failed("Mobile number " + mobile + " is already registered", null), 409);
            }
            int max = 0;
            for (State.User other : state.users) {
                max = Math.max(max, Integer.parseInt(other.id));
            }
            State.User u = new State.User();
            u.id = String.valueOf(max + 1);
            u.fullName = fullName;
            u.userName = userName;
            u.contact = mobile;
            u.password = password;
            u.status = "1";
            u.wallet = 0;
            u.verified = false;
            state.users.add(u);
            sendOtp(mobile, "1");
            return withCode(ok("Registered successfully, OTP sent to " + mobile, Map.of("id", u.id)), 200);
        } catch (Refused e) {
            return withCode(failed(e.getMessage(), null), 400);
        }
    }

    private void sendOtp(String mobile, String requestType) {
        State.Otp otp = new State.Otp();
        otp.code = String.format("%06d", random.nextInt(1_000_000));
        otp.requestType = requestType;
        state.otps.put(mobile, otp);
        System.out.println("OTP for " + mobile + ": " + otp.code);
    }

    private Map<String, Object> resendOtp(Map<String, String> p) {
        try {
            String mobile = need(p, "loginId", "mobile number");
            String type = need(p, "requestType", "request type");
            if (!type.equals("1") && !type.equals("2")) {
                return withCode(failed("Unknown request type " + type, null), 400);
            }
            if (state.userByMobile(mobile) == null) {
                return withCode(failed("Mobile number is not registered", null), 404);
            }
            sendOtp(mobile, type);
            return withCode(ok("OTP sent to " + mobile, null), 200);
        } catch (Refused e) {
            return withCode(failed(e.getMessage(), null), 400);
        }
    }

    private Map<String, Object> otpVerify(Map<String, String> p) {
        try {
            String mobile = need(p, "loginId", "mobile number");
            String type = need(p, "requestType", "request type");
            String code = need(p, "otp", "OTP");
            State.User u = state.userByMobile(mobile);
            State.Otp otp = state.otps.get(mobile);
            if (u == null) {
                return withCode(failed("Mobile number is not registered", null), 404);
            }
            if (otp == null || !otp.requestType.equals(type)) {
                return withCode(failed("No OTP was sent for this request, please resend the OTP", null), 400);
            }
            if (!otp.code.equals(code)) {
                return withCode(failed("Invalid OTP", null), 401);
            }
            if (type.equals("1")) {
                u.verified = true;
                u.signedIn = true;
                return withCode(ok("OTP verified", userResult(u)), 200);
            }
            return withCode(ok("OTP verified, please set a new password", null), 200);
        } catch (Refused e) {
            return withCode(failed(e.getMessage(), null), 400);
        }
    }

    private Map<String, Object> forgotPassword(Map<String, String> p) {
        String mobile = need(p, "loginId", "mobile number");
        String password = need(p, "password", "password");
        State.User u = state.userByMobile(mobile);
        if (u == null) {
            throw new Refused("Mobile number is not registered");
        }
        u.password = password;
        return ok("Password changed successfully", null);
    }

    private Map<String, Object> logout(Map<String, String> p) {
        user(p, "userId").signedIn = false;
        return ok("Logged out successfully", null);
    }

    private Map<String, Object> wallet(Map<String, String> p) {
        State.User u = user(p, "userId");
        return ok("Wallet balance", Map.of("wallet", String.valueOf(u.wallet)));
    }

    private Map<String, Object> notifications(Map<String, String> p) {
        State.User u = user(p, "userId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = state.notifications.size() - 1; i >= 0; i--) {
            State.Notification n = state.notifications.get(i);
            if (n.userId == null || n.userId.equals(u.id)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("title", n.title);
                row.put("message", n.message);
                row.put("date", n.date);
                rows.add(row);
            }
        }
        // none: result null, which the app reads as "no notification found"
        return ok(rows.size() + " notification(s)", rows.isEmpty() ? null : rows);
    }

    private Map<String, Object> accountInfo(Map<String, String> p) {
        State.User u = user(p, "userId");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("address", u.address);
        m.put("city", u.city);
        m.put("pinCode", u.pinCode);
        m.put("accNo", u.accNo);
        m.put("bankName", u.bankName);
        m.put("ifsc", u.ifsc);
        m.put("holderName", u.holderName);
        m.put("paytmNo", u.paytmNo);
        m.put("googleNo", u.googleNo);
        m.put("phonePayNo", u.phonePayNo);
        return ok("User details", m);
    }

    private Map<String, Object> profileUpdate(Map<String, String> p) {
        State.User u = user(p, "userId");
        String type = need(p, "requestType", "request type");
        switch (type) {
            case "1":
                String address = need(p, "address", "address");
                String city = need(p, "city", "city");
                String pinCode = need(p, "pinCode", "pin code");
                u.address = address;
                u.city = city;
                u.pinCode = pinCode;
                return ok("Address updated successfully", null);
            case "2":
                String accNo = need(p, "accNo", "account number");
                String bankName = need(p, "bankName", "bank name");
                String ifsc = need(p, "ifsc", "IFSC code");
                String holderName = need(p, "holderName", "account holder name");
                u.accNo = accNo;
                u.bankName = bankName;
                u.ifsc = ifsc;
                u.holderName = holderName;
                return ok("Bank details updated successfully", null);
            case "3":
                u.paytmNo = need(p, "paytmNo", "Paytm number");
                return ok("Paytm number updated successfully", null);
            case "4":
                u.googleNo = need(p, "googleNo", "Google Pay number");
                return ok("Google Pay number updated successfully", null);
            case "5":
                u.phonePayNo = need(p, "phonePayNo", "PhonePe number");
                return ok("PhonePe number updated successfully", null);
            default:
                throw new Refused("Unknown request type " + type);
        }
    }

    private Map<String, Object> appData(Map<String, String> p) {
        String type = need(p, "requestType", "request type");
        if (type.equals("1")) {
            return ok("How to play", state.howToPlay);
        }
        if (type.equals("2")) {
            return ok("Notice board", state.notice);
        }
        throw new Refused("Unknown request type " + type);
    }

    private Map<String, Object> dashboard(String market) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Bazaar b : state.market(market)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", b.id);
            m.put("bazaarName", b.bazaarName);
            m.put("openTime", b.openTime == null ? b.closeTime : b.openTime);
            m.put("closeTime", b.closeTime);
            m.put("bazzarResult", b.result);
            m.put("bazaarStatus", b.status);
            list.add(m);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("contact", state.contact);
        result.put("bazaarList", list);
        return ok("Dashboard", result);
    }

    // ---- points ----

    private Map<String, Object> searchUser(Map<String, String> p) {
        String mobile = p.get("number") == null ? "" : p.get("number").trim();
        State.User u = state.userByMobile(mobile);
        if (u == null) {
            return withCode(failed("No user is registered with mobile number " + mobile, null), 404);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("fullName", u.fullName);
        return withCode(ok("User found", m), 200);
    }

    private Map<String, Object> pointTransfer(Map<String, String> p) {
        try {
            State.User from = user(p, "suserId");
            State.User to = user(p, "ruserId");
            int points = amount(need(p, "amount", "points"), "points");
            if (from == to) {
                return withCode(failed("You cannot transfer points to yourself", null), 400);
            }
            if (points > from.wallet) {
                return withCode(failed("Insufficient balance: your wallet has " + from.wallet + " points", null), 400);
            }
            from.wallet -= points;
            to.wallet += points;
            State.Transfer t = new State.Transfer();
            t.fromUserId = from.id;
            t.toUserId = to.id;
            t.amount = points;
            t.date = now();
            state.transfers.add(t);
            State.Notification n = new State.Notification();
            n.userId = to.id;
            n.title = "Points received";
            n.message = "You received " + points + " points from " + from.fullName;
            n.date = t.date;
            state.notifications.add(n);
            return withCode(ok(points + " points transferred to " + to.fullName, null), 200);
        } catch (Refused e) {
            return withCode(failed(e.getMessage(), null), 400);
        }
    }

    private Map<String, Object> winData(Map<String, String> p) {
        State.User u = user(p, "userId");
        int total = 0;
        for (State.Bid b : state.bids) {
            if (b.credited && b.userId.equals(u.id)) {
                total += b.winAmount;
            }
        }
        return ok("Total winnings", String.valueOf(total));
    }

    // ---- funds ----

    private State.FundRequest newRequest(State.User u, String type, int amount, boolean upi) {
        State.FundRequest r = new State.FundRequest();
        r.id = state.fundRequests.size() + 1;
        r.userId = u.id;
        r.date = state.today();
        r.requestType = type;
        r.amount = amount;
        r.upi = upi;
        return r;
    }

    private Map<String, Object> fundRequest(Map<String, String> p) {
        State.User u = user(p, "userId");
        String type = need(p, "requestType", "request type");
        int points = amount(need(p, "amount", "amount"), "amount");
        if (!type.equals("1") && !type.equals("2")) {
            throw new Refused("Unknown request type " + type);
        }
        if (type.equals("2") && points > u.wallet) {
            throw new Refused("Insufficient balance: your wallet has " + u.wallet + " points");
        }
        State.FundRequest r = newRequest(u, type, points, false);
        r.status = "0";
        r.withdrawMode = type.equals("2") ? need(p, "WithdrawMode", "withdraw mode") : null;
        state.fundRequests.add(r);
        return ok((type.equals("1") ? "Add fund" : "Withdraw") + " request of " + points
                + " points submitted, it will be processed soon", null);
    }

    private Map<String, Object> fundRequestUpi(Map<String, String> p) {
        State.User u = user(p, "userId");
        int points = amount(need(p, "amount", "amount"), "amount");
        String txn = p.get("transactionId");
        if (txn == null) {
            txn = p.get("txnId") != null ? p.get("txnId") : p.get("transactionRefId");
        }
        for (State.FundRequest other : state.fundRequests) {
            if (txn != null && !txn.isEmpty() && txn.equals(other.transactionId)) {
                throw new Refused("Transaction " + txn + " is already recorded");
            }
        }
        State.FundRequest r = newRequest(u, "1", points, true);
        r.status = "1";
        r.transactionId = txn;
        state.fundRequests.add(r);
        u.wallet += points;
        return ok(points + " points added to your wallet", null);
    }

    private Map<String, Object> fundHistory(Map<String, String> p, boolean upi) {
        List<Map<String, Object>> rows = new ArrayList<>();
        try {
            State.User u = user(p, "userId");
            for (int i = state.fundRequests.size() - 1; i >= 0; i--) {
                State.FundRequest r = state.fundRequests.get(i);
                if (r.userId.equals(u.id) && r.upi == upi) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("date", r.date);
                    row.put("requestType", r.requestType);
                    row.put("amount", String.valueOf(r.amount));
                    row.put("status", r.status);
                    rows.add(row);
                }
            }
        } catch (Refused e) {
            return failed(e.getMessage(), rows);
        }
        return ok(rows.size() + " request(s)", rows);
    }

    // ---- game numbers ----

    /** The kind of number a game is played on (Games.DIGIT..TP), or 0 for the sangams. */
    private static int kind(String market, int gameType) {
        if (market.equals("jackpot")) {
            return gameType == 2 ? Games.JODI : Games.DIGIT;
        }
        if (market.equals("starline")) {
            return new int[] {0, Games.DIGIT, Games.SP, Games.DP, Games.TP}[gameType];
        }
        return new int[] {0, Games.DIGIT, Games.JODI, Games.SP, Games.DP, Games.TP, 0, 0, Games.SP, Games.DP}[gameType];
    }

    private static List<String> numbersOf(int kind) {
        if (kind == Games.DIGIT) {
            return Games.digits();
        }
        return kind == Games.JODI ? Games.jodis() : Games.pannas(kind);
    }

    private State.Bazaar openBazaar(String market, String id) {
        State.Bazaar b = state.find(state.market(market), id == null ? "" : id.trim());
        if (b == null) {
            throw new Refused("Unknown bazaar " + id);
        }
        if (b.status != 1) {
            throw new Refused(b.bazaarName + " is closed for betting");
        }
        return b;
    }

    private static int gameType(Map<String, String> p, String key, String market) {
        String text = need(p, key, "game");
        int type;
        try {
            type = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            type = -1;
        }
        if (Games.gameName(market, type) == null) {
            throw new Refused("Unknown game " + text);
        }
        return type;
    }

    private Map<String, Object> gameNumbers(Map<String, String> p, String market) {
        try {
            int game = gameType(p, "gameId", market);
            openBazaar(market, p.get("bazaarId"));
            Map<String, Object> result = new LinkedHashMap<>();
            if (market.equals("main") && game == 6) {
                result.put("openAnk", Games.ankItems(Games.digits()));
                result.put("closeAnk", Games.ankItems(Games.allPannas()));
            } else if (market.equals("main") && game == 7) {
                result.put("openAnk", Games.ankItems(Games.allPannas()));
                result.put("closeAnk", Games.ankItems(Games.allPannas()));
            } else {
                int kind = kind(market, game);
                List<String> numbers = numbersOf(kind);
                result.put("number", kind == Games.SP || kind == Games.DP ? Games.grouped(numbers) : Games.flat(numbers));
            }
            return ok(Games.gameName(market, game), result);
        } catch (Refused e) {
            return withError(e.getMessage());
        }
    }

    /** Failure with an "error" object, which the number-loading screens toast. */
    private static Map<String, Object> withError(String message) {
        Map<String, Object> m = failed(message, null);
        m.put("error", Map.of("message", message));
        return m;
    }

    private Map<String, Object> motor(Map<String, String> p, int kind) {
        String typed = p.get("number") == null ? "" : p.get("number").trim();
        if (!typed.matches("[0-9]+")) {
            return withError("Please enter digits only");
        }
        List<String> pannas = Games.motor(kind, typed);
        if (pannas.isEmpty()) {
            return withError("No " + (kind == Games.SP ? "single" : "double") + " panna can be made from " + typed);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("number", Games.grouped(pannas));
        return ok(pannas.size() + " panna(s)", result);
    }

    // ---- bids ----

    /** One bid as posted: its own fields plus its ankDtata entries. */
    private static final class Posted {
        final Map<String, String> fields = new HashMap<>();
        final TreeMap<Integer, Map<String, String>> ankDtata = new TreeMap<>();
    }

    private static TreeMap<Integer, Posted> parseBids(Map<String, String> p) {
        TreeMap<Integer, Posted> bids = new TreeMap<>();
        for (Map.Entry<String, String> e : p.entrySet()) {
            Matcher m = BID_KEY.matcher(e.getKey());
            if (!m.matches()) {
                continue;
            }
            Posted bid = bids.computeIfAbsent(Integer.parseInt(m.group(1)), k -> new Posted());
            if (m.group(3) == null) {
                bid.fields.put(m.group(2), e.getValue());
            } else {
                bid.ankDtata.computeIfAbsent(Integer.parseInt(m.group(3)), k -> new HashMap<>())
                        .put(m.group(4), e.getValue());
            }
        }
        return bids;
    }

    private static String numberOf(String id, int kind, String gameName) {
        String number = Games.number(id);
        if (!Games.is(kind, number)) {
            throw new Refused("Number " + (number == null ? "id " + id : number) + " is not offered in " + gameName);
        }
        return number;
    }

    private static String anyPanna(String id, String gameName) {
        String number = Games.number(id);
        if (Games.pannaKind(number) == 0) {
            throw new Refused("Panna " + (number == null ? "id " + id : number) + " is not offered in " + gameName);
        }
        return number;
    }

    private Map<String, Object> placeBids(Map<String, String> p, String market) {
        State.User u = user(p, "userId");
        int game = gameType(p, "gameType", market);
        String gameName = Games.gameName(market, game);
        State.Bazaar bazaar = openBazaar(market, market.equals("main") ? p.get("bazaarId") : p.get("bazaarTime"));
        String session = "";
        if (market.equals("main") && game != 2 && game != 7) {
            session = game == 6 && p.get("status") != null ? p.get("status") : p.getOrDefault("bazaarTime", "");
            if (!session.equals("1") && !session.equals("2")) {
                throw new Refused("Please choose Open or Close");
            }
        }
        if (declared(bazaar.result, market, game, session)) {
            throw new Refused("The result of " + bazaar.bazaarName + (session.equals("2") ? " (close)" : "")
                    + " is already declared, betting is closed");
        }
        String date = state.today();
        if (p.get("date") != null && !p.get("date").isEmpty()) {
            try {
                date = LocalDate.parse(p.get("date"), DateTimeFormatter.ofPattern("dd/MM/yyyy")).toString();
            } catch (DateTimeParseException e) {
                throw new Refused("Invalid date " + p.get("date"));
            }
            if (date.compareTo(state.today()) < 0) {
                throw new Refused("Bids cannot be placed for a past date");
            }
        }

        int kind = market.equals("main") && (game == 6 || game == 7) ? 0 : kind(market, game);
        List<State.Bid> lines = new ArrayList<>();
        for (Posted posted : parseBids(p).values()) {
            List<Map<String, String>> entries = new ArrayList<>(posted.ankDtata.values());
            if (entries.isEmpty()) {
                entries.add(posted.fields);
            }
            for (Map<String, String> entry : entries) {
                State.Bid bid = new State.Bid();
                bid.userId = u.id;
                bid.market = market;
                bid.bazaarId = bazaar.id;
                bid.gameType = game;
                bid.gameName = gameName;
                bid.session = session;
                bid.date = date;
                bid.postedDate = p.get("date");
                bid.amount = amount(entry.getOrDefault("bidAmount", ""), "points");
                if (kind == 0) {
                    String openId = posted.fields.get("openAnkId"), closeId = posted.fields.get("closeAnkId");
                    boolean openDigit = game == 6 && session.equals("1");
                    boolean closeDigit = game == 6 && session.equals("2");
                    bid.openNumber = openDigit ? numberOf(openId, Games.DIGIT, gameName) : anyPanna(openId, gameName);
                    bid.closeNumber = closeDigit ? numberOf(closeId, Games.DIGIT, gameName) : anyPanna(closeId, gameName);
                    bid.number = bid.openNumber + "-" + bid.closeNumber;
                } else if (kind == Games.SP || kind == Games.DP) {
                    bid.number = numberOf(entry.get("panaId"), kind, gameName);
                    String ank = Games.number(posted.fields.get("ankId"));
                    if (!Games.ank(bid.number).equals(ank)) {
                        throw new Refused("Panna " + bid.number + " does not belong to ank " + ank);
                    }
                } else {
                    bid.number = numberOf(posted.fields.get("ankId"), kind, gameName);
                }
                lines.add(bid);
            }
        }
        if (lines.isEmpty()) {
            throw new Refused("No bids to place");
        }
        int sum = 0;
        for (State.Bid bid : lines) {
            if (bid.amount < state.minBidAmount) {
                throw new Refused("Minimum bid amount is " + state.minBidAmount + " points");
            }
            sum += bid.amount;
        }
        if (p.get("total") != null && amount(p.get("total"), "total") != sum) {
            throw new Refused("Total " + p.get("total") + " does not match the bids (" + sum + " points)");
        }
        if (sum > u.wallet) {
            throw new Refused("Insufficient balance: the bids need " + sum + " points, your wallet has " + u.wallet);
        }
        for (State.Bid bid : lines) {
            u.wallet -= bid.amount;
            bid.id = state.bids.size() + 1;
            bid.afterBidWallet = u.wallet;
            state.bids.add(bid);
        }
        return ok(lines.size() + " bid(s) of " + sum + " points placed on " + bazaar.bazaarName
                + " (" + gameName + "), wallet balance " + u.wallet, null);
    }

    /**
     * Whether the part of the result a new bid would play on is already declared: main close
     * session -> the close panna; other main bids (open session, jodi, sangams) -> the open panna;
     * starline / jackpot -> the slot's result.
     */
    private static boolean declared(String result, String market, int game, String session) {
        if (result == null || result.isEmpty()) {
            return false;
        }
        if (!market.equals("main")) {
            return !result.contains("*");
        }
        String[] r = result.split("-");
        String part = session.equals("2") && game != 6 ? (r.length > 2 ? r[2] : "*") : r[0];
        return !part.contains("*");
    }

    // ---- results, histories ----

    /** Credits every winning bid whose result is declared, once. */
    void settleWins() {
        for (State.Bid bid : state.bids) {
            if (bid.credited) {
                continue;
            }
            State.Bazaar bazaar = state.find(state.market(bid.market), bid.bazaarId);
            if (bazaar == null || !Boolean.TRUE.equals(Games.wins(bid, bazaar.result))) {
                continue;
            }
            State.User u = state.user(bid.userId);
            Map<String, Integer> rates = state.gameRates.getOrDefault(bid.market, Map.of());
            bid.winAmount = bid.amount * rates.getOrDefault(bid.gameName, 0);
            bid.credited = true;
            if (u != null) {
                u.wallet += bid.winAmount;
                bid.afterWinWallet = u.wallet;
            }
        }
    }

    private Map<String, Object> history(Map<String, String> p, String market, boolean winsOnly) {
        List<Map<String, Object>> rows = new ArrayList<>();
        try {
            State.User u = user(p, "userId");
            LocalDate from = date(p.get("fromDate"));
            LocalDate to = date(p.get("toDate"));
            for (int i = state.bids.size() - 1; i >= 0; i--) {
                State.Bid b = state.bids.get(i);
                LocalDate day = LocalDate.parse(b.date);
                if (!b.userId.equals(u.id) || !b.market.equals(market) || day.isBefore(from) || day.isAfter(to)
                        || (winsOnly && !b.credited)) {
                    continue;
                }
                State.Bazaar bazaar = state.find(state.market(market), b.bazaarId);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("date", state.historyDates == null ? null : day.format(DateTimeFormatter.ofPattern(state.historyDates)));
                row.put("bazaarName", bazaar == null ? "" : bazaar.bazaarName);
                if (market.equals("starline")) {
                    row.put("bazaarTime", bazaar == null ? "" : bazaar.closeTime);
                } else {
                    row.put("bazaarType", b.session.isEmpty() ? null : b.session);
                }
                row.put("gameName", b.gameName);
                row.put("number", b.number);
                row.put("bidAmount", String.valueOf(b.amount));
                if (market.equals("starline") || !winsOnly) {
                    row.put("afterBidWallet", String.valueOf(b.afterBidWallet));
                }
                if (market.equals("starline") || winsOnly) {
                    row.put("afterWinWallet", b.credited ? String.valueOf(b.afterWinWallet) : "-");
                    row.put("winAmount", String.valueOf(b.winAmount));
                }
                rows.add(row);
            }
        } catch (Refused e) {
            return failed(e.getMessage(), rows);
        }
        return ok(rows.size() + (winsOnly ? " win(s)" : " bid(s)"), rows);
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text == null ? "" : text.trim());
        } catch (DateTimeParseException e) {
            throw new Refused("Invalid date " + text + ", expected yyyy-MM-dd");
        }
    }
}
