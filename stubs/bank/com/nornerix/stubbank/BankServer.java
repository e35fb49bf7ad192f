// Stands in for the bank's server: a small HTTP server on 127.0.0.1 that answers the app's API from an
// in-memory bank loaded from bank.json (customers, accounts, loans, deposits, shares, merchants, payments),
// and the QR partners' logos from images/.
package com.nornerix.stubbank;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BankServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String JSON = "application/json; charset=utf-8", PDF = "application/pdf";
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    public static class Bank {
        String bankName, clientId;
        double otpLimit;
        JsonObject sms, sapati;
        List<Branch> branches;
        List<Customer> customers;
        Map<String, JsonObject> merchants;
        List<JsonObject> bankingServices;
        List<Payment> payments;
        List<Notice> notices;
    }

    public static class Branch {
        long id;
        String branchCode, name;
    }

    public static class Customer {
        String username, password, mpin, mobileNumber, customerId, customerName, currencyCode, branchCode;
        List<Account> accounts;
        List<JsonObject> fixedDeposits, shares;
    }

    public static class Account {
        long id;
        String accountNumber, mainCode, accountMode, accountType, branchCode, interestRate, accruedInterest;
        String product, issuedOn, maturesOn;
        boolean primary, sapati;
        double actualBalance, availableBalance, principal, interest, fine, disbursedAmount;
        transient Customer owner;

        boolean isLoan() {
            return "loan".equals(accountMode);
        }

        double due() {
            return round(principal + interest + fine);
        }
    }

    public static class Payment {
        public String transactionIdentifier, service, remarks, sessionId, fromAccount, toAccount, date;
        public double amount;
    }

    public static class Notice {
        String name, title, text;
    }

    private static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private HttpServer server;
    private Bank bank;
    private final Map<String, Customer> tokens = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private String lastOtp;
    private int failNext, nextTxn, nextLoan;

    public BankServer() {
        reset();
    }

    public static void main(String[] args) {
        BankServer bankServer = new BankServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub bank server listening at " + bankServer.url());
    }

    public synchronized BankServer start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-bank");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    // Test hooks

    public synchronized void reset() {
        try (InputStream in = BankServer.class.getResourceAsStream("/bank.json")) {
            bank = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Bank.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Customer c : bank.customers) {
            for (Account a : c.accounts) a.owner = c;
        }
        tokens.clear();
        otps.clear();
        lastOtp = null;
        failNext = 0;
        nextTxn = 1001 + bank.payments.size();
        nextLoan = 1;
    }

    public synchronized String issuedOtp() {
        return lastOtp;
    }

    public synchronized double balance(String accountNumber) {
        return account(accountNumber).actualBalance;
    }

    public synchronized double loanDue(String accountNumber) {
        return account(accountNumber).due();
    }

    public synchronized List<Payment> payments() {
        return new ArrayList<>(bank.payments);
    }

    public synchronized void expireTokens() {
        tokens.clear();
    }

    public synchronized void failNext(int status) {
        failNext = status;
    }

    // HTTP

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> p = params(ex);
            synchronized (this) {
                reply = route(path, p, ex.getRequestHeaders().getFirst("Authorization"));
            }
        } catch (RuntimeException e) {
            reply = error(500, "Server error");
        }
        byte[] body = reply.body;
        int status = reply.status;
        ex.getResponseHeaders().set("Content-Type", reply.type);
        if (status == 200 && PDF.equals(reply.type)) {
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            String range = ex.getRequestHeaders().getFirst("Range");
            Matcher m = RANGE.matcher(range == null ? "" : range.trim());
            if (m.matches()) {
                int start = Integer.parseInt(m.group(1));
                int end = m.group(2).isEmpty() ? body.length - 1 : Math.min(Integer.parseInt(m.group(2)), body.length - 1);
                if (start > end) {
                    ex.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
                    status = 416;
                    body = new byte[0];
                } else {
                    ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + body.length);
                    status = 206;
                    body = Arrays.copyOfRange(body, start, end + 1);
                }
            }
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        decode(ex.getRequestURI().getRawQuery(), p);
        byte[] raw = ex.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : GSON.fromJson(body, JsonObject.class).entrySet()) {
                p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            decode(body, p);
        }
        return p;
    }

    private static void decode(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private Reply route(String path, Map<String, String> p, String authorization) {
        if (path.equals("oauth/token")) return token(p);
        if (path.startsWith("receipts/") && path.endsWith(".pdf")) {
            Payment pay = payment(path.substring(9, path.length() - 4));
            return pay == null ? error(404, "Receipt not found") : new Reply(200, PDF, receiptPdf(pay));
        }
        if (path.startsWith("files/") && path.endsWith(".pdf")) {
            for (Notice n : bank.notices) {
                if (path.equals("files/" + n.name + ".pdf")) {
                    return new Reply(200, PDF, pdf(bank.bankName, n.title, "", n.text, "Notice: " + n.name));
                }
            }
            return error(404, "File not found");
        }
        if (path.startsWith("images/") && path.endsWith(".png")) return image(path);
        if (!path.startsWith("api/")) return error(404, "Not found");
        if (failNext != 0) {
            int status = failNext;
            failNext = 0;
            return error(status, "Server error");
        }
        Customer c = authorization == null ? null : tokens.get(authorization.replaceFirst("(?i)^bearer\\s+", "").trim());
        if (c == null) {
            return json(401, map("error", "invalid_token", "error_description", "Access token expired"));
        }
        return api(path.substring(4), p, c);
    }

    private Reply token(Map<String, String> p) {
        Customer c = null;
        for (Customer each : bank.customers) {
            if (each.username.equals(p.get("username")) && each.password.equals(p.get("password"))) c = each;
        }
        if (c == null) return json(400, map("error", "invalid_grant", "error_description", "Bad credentials"));
        String token = UUID.randomUUID().toString();
        tokens.put(token, c);
        return ok(map("access_token", token, "token_type", "bearer", "expires_in", 3600));
    }

    private Reply api(String endpoint, Map<String, String> p, Customer c) {
        String customerId = p.get("customerId");
        if (customerId != null && !customerId.isEmpty() && !customerId.equals(c.customerId)) {
            return error(400, "Customer not found");
        }
        switch (endpoint) {
            case "accounts": {
                if (!bank.clientId.equals(p.get("client"))) return error(400, "Invalid client");
                List<Object> details = new ArrayList<>();
                for (Account a : c.accounts) {
                    details.add(map("id", a.id, "accountNumber", a.accountNumber, "mainCode", a.mainCode,
                            "customer", c.customerName, "accountMode", a.accountMode,
                            "primary", String.valueOf(a.primary), "branchCode", a.branchCode));
                }
                return ok(map("details", details));
            }
            case "customer/details": {
                List<Object> accounts = new ArrayList<>();
                for (Account a : c.accounts) {
                    accounts.add(map("id", a.id, "accountNumber", a.accountNumber, "mainCode", a.mainCode,
                            "accountHolderName", c.customerName, "accountType", a.accountType,
                            "primary", String.valueOf(a.primary), "branchCode", a.branchCode,
                            "actualBalance", String.valueOf(a.isLoan() ? a.principal : a.actualBalance),
                            "availableBalance", String.valueOf(a.isLoan() ? a.principal : a.availableBalance),
                            "interestRate", a.interestRate, "accruedInterest", a.isLoan() ? String.valueOf(a.interest) : a.accruedInterest,
                            "clientCode", bank.clientId, "accountMode", a.accountMode));
                }
                return ok(map("customerId", c.customerId, "customerName", c.customerName, "mobileNumber", c.mobileNumber,
                        "branchCode", c.branchCode, "currencyCode", c.currencyCode, "accountDetail", accounts));
            }
            case "bankingservices": {
                List<JsonObject> services = new ArrayList<>();
                for (JsonObject s : bank.bankingServices) {
                    JsonObject copy = s.deepCopy();
                    copy.addProperty("imageUrl", url() + s.get("imageUrl").getAsString());
                    services.add(copy);
                }
                return ok(services);
            }
            case "branches":
                return ok(bank.branches);
            case "smstoken":
                return ok(bank.sms);
            case "bank":
                return ok(map("bankName", bank.bankName, "clientId", bank.clientId));
            case "smartsapati/info": {
                if (!bank.clientId.equals(p.get("client"))) return error(400, "Invalid client");
                JsonObject s = bank.sapati;
                return ok(map("message", "Smart Sapati: instant loan up to NPR " + s.get("maxAmount").getAsDouble() + " at "
                        + s.get("interestRate").getAsDouble() + "% for " + s.get("tenureDays").getAsInt() + " days", "details", s));
            }
            case "smartsapati/previous": {
                Account running = runningSapati(c);
                return ok(map("message", running == null ? "No previous Smart Sapati loan"
                        : "Smart Sapati loan " + running.accountNumber + " has NPR " + running.due() + " due"));
            }
            case "smartsapati/eligibility": {
                boolean eligible = runningSapati(c) == null;
                double amount = eligible ? eligibleAmount(c) : 0.0;
                return ok(map("message", eligible ? "You are eligible for Smart Sapati up to NPR " + amount
                        : "Pay your running Smart Sapati loan first", "details", map("eligible", eligible, "eligibleAmount", amount)));
            }
            case "smartsapati/apply":
                return applySapati(c, p);
            case "smartsapati/due": {
                Account loan = own(c, p.get("accountNumber"));
                if (loan == null || !loan.isLoan()) return error(400, "Loan account not found");
                return ok(map("message", "Smart Sapati due", "details",
                        map("principal", loan.principal, "interest", loan.interest, "fine", loan.fine)));
            }
            case "account/validation": {
                Account a = find(p.get("destinationAccountNumber"));
                if (a == null) return error(400, "Account validation failed", "Account not found");
                String given = p.getOrDefault("destinationAccountName", "").trim();
                double match = given.isEmpty() ? 100.0 : nameMatch(given, a.owner.customerName);
                return ok(map("message", "Account validated", "detail", map("status", "valid", "message", given.isEmpty()
                        ? "Account verified: " + a.owner.customerName : "Account holder name matched " + Math.round(match) + "%",
                        "matchPercentage", match)));
            }
            case "otp/check": {
                boolean required = number(p.get("amount")) > bank.otpLimit;
                if (required) {
                    lastOtp = String.format("%06d", random.nextInt(1000000));
                    otps.put(c.username, lastOtp);
                }
                String mobile = c.mobileNumber;
                return ok(map("message", required ? "OTP sent to your mobile number ending " + mobile.substring(mobile.length() - 3)
                        : "OTP not required", "detail", map("otpRequired", required)));
            }
            case "fundtransfer":
                return transfer(c, p, false);
            case "fundtransfer/goodwill":
                return transfer(c, p, true);
            case "customer/loans": {
                List<Object> loans = new ArrayList<>();
                for (Account a : c.accounts) {
                    if (!a.isLoan()) continue;
                    String branchId = "";
                    for (Branch b : bank.branches) if (b.branchCode.equals(a.branchCode)) branchId = String.valueOf(b.id);
                    loans.add(map("accountNumber", a.accountNumber, "branchId", branchId, "product", a.product,
                            "disbursedAmount", String.valueOf(a.disbursedAmount), "balance", String.valueOf(a.principal),
                            "dueInterest", String.valueOf(a.interest), "dueFine", String.valueOf(a.fine),
                            "dueInstallment", String.valueOf(a.due()), "interestRate", a.interestRate,
                            "issuedOn", a.issuedOn, "maturesOn", a.maturesOn));
                }
                return ok(map("details", loans));
            }
            case "customer/fixeddeposits":
                return ok(map("details", c.fixedDeposits));
            case "customer/shares":
                return ok(map("details", c.shares));
            case "receipt": {
                Payment pay = payment(p.get("transactionIdentifier"));
                if (pay == null) return error(400, "No payment found for this transaction");
                return ok(map("message", "Receipt ready", "detail", map("URL", "receipts/" + pay.transactionIdentifier + ".pdf")));
            }
            case "bluebook/invoice": {
                for (Payment pay : bank.payments) {
                    if (pay.sessionId != null && pay.sessionId.equals(p.get("sessionId"))) {
                        return ok(map("message", "Invoice ready", "details", "receipts/" + pay.transactionIdentifier + ".pdf"));
                    }
                }
                return error(400, "No payment found for this session");
            }
            case "qpay/lookup": {
                JsonObject merchant = bank.merchants.get(p.getOrDefault("payload", "").trim());
                if (merchant == null) return ok(map("status", "failure", "message", "Merchant not found"));
                JsonObject details = merchant.deepCopy();
                Account a = details.has("accountNumber") ? find(details.get("accountNumber").getAsString()) : null;
                if (details.get("internalFundTransfer").getAsBoolean() && a != null) {
                    details.addProperty("accountName", a.owner.customerName);
                    details.addProperty("bankName", bank.bankName);
                    details.addProperty("bankCode", bank.clientId);
                    details.addProperty("branchCode", a.branchCode);
                }
                return ok(map("status", "success", "message", "Merchant found", "details", details));
            }
            default:
                return error(404, "Not found");
        }
    }

    private Reply transfer(Customer c, Map<String, String> p, boolean goodwill) {
        if (!goodwill && !c.mpin.equals(p.get("mPin"))) return error(400, "Invalid MPIN");
        double amount = number(p.get("amount"));
        Account from = own(c, p.get("fromAccount")), to = find(p.get("toAccount"));
        if (!(amount > 0)) return error(400, "Invalid amount");
        if (from == null || from.isLoan()) return error(400, "Source account not found");
        if (to == null || to == from) return error(400, "Destination account not found");
        String otp = otps.get(c.username);
        if (amount > bank.otpLimit && (otp == null || !otp.equals(p.get("otp")))) return error(400, "Invalid OTP");
        if (amount > from.availableBalance) return error(400, "Insufficient balance");
        if (to.isLoan() && amount > to.due()) return error(400, "Amount is more than the loan due of NPR " + to.due());
        from.actualBalance = round(from.actualBalance - amount);
        from.availableBalance = round(from.availableBalance - amount);
        if (to.isLoan()) {
            double rest = amount, part = Math.min(rest, to.fine);
            to.fine = round(to.fine - part);
            rest = round(rest - part);
            part = Math.min(rest, to.interest);
            to.interest = round(to.interest - part);
            to.principal = round(to.principal - round(rest - part));
        } else {
            to.actualBalance = round(to.actualBalance + amount);
            to.availableBalance = round(to.availableBalance + amount);
        }
        otps.remove(c.username);
        String remarks = p.getOrDefault(goodwill ? "description" : "remarks", "");
        Payment pay = record(to.isLoan() ? "Loan Payment" : "Fund Transfer", amount, remarks, from.accountNumber, to.accountNumber);
        return ok(map("message", "Fund transferred successfully", "detail", map("transactionIdentifier", pay.transactionIdentifier,
                "fromAccount", from.accountNumber, "toAccount", to.accountNumber, "amount", amount, "remarks", remarks, "date", pay.date)));
    }

    private Reply applySapati(Customer c, Map<String, String> p) {
        double amount = number(p.get("amount"));
        if (!(amount > 0)) return error(400, "Invalid amount");
        if (runningSapati(c) != null) return error(400, "You already have a running Smart Sapati loan");
        if (amount > eligibleAmount(c)) return error(400, "Amount is more than your eligible amount of NPR " + eligibleAmount(c));
        Account primary = null;
        for (Account a : c.accounts) if (!a.isLoan() && (primary == null || a.primary)) primary = a;
        long id = 0;
        for (Customer each : bank.customers) for (Account a : each.accounts) id = Math.max(id, a.id);
        Account loan = new Account();
        loan.id = id + 1;
        loan.owner = c;
        loan.accountNumber = c.branchCode + String.format("31%08d", nextLoan++);
        loan.mainCode = loan.accountNumber.substring(3);
        loan.accountMode = "loan";
        loan.accountType = "Smart Sapati Loan";
        loan.product = "Smart Sapati";
        loan.branchCode = c.branchCode;
        loan.sapati = true;
        loan.disbursedAmount = loan.principal = amount;
        loan.interestRate = String.valueOf(bank.sapati.get("interestRate").getAsDouble());
        loan.interest = round(amount * bank.sapati.get("interestRate").getAsDouble() / 100
                * bank.sapati.get("tenureDays").getAsInt() / 365);
        loan.issuedOn = now().substring(0, 10);
        c.accounts.add(loan);
        primary.actualBalance = round(primary.actualBalance + amount);
        primary.availableBalance = round(primary.availableBalance + amount);
        record("Smart Sapati", amount, "Billing cycle " + p.getOrDefault("billingCycleId", ""), loan.accountNumber, primary.accountNumber);
        return ok(map("message", "Smart Sapati loan of NPR " + amount + " approved", "details",
                map("loanAccountNumber", loan.accountNumber, "amount", amount)));
    }

    // State helpers

    private Account find(String number) {
        if (number == null || number.isEmpty()) return null;
        for (Customer c : bank.customers) {
            Account a = own(c, number);
            if (a != null) return a;
        }
        return null;
    }

    private Account account(String number) {
        Account a = find(number);
        if (a == null) throw new IllegalArgumentException("No account " + number);
        return a;
    }

    private static Account own(Customer c, String number) {
        for (Account a : c.accounts) {
            if (a.accountNumber.equals(number) || a.mainCode.equals(number)) return a;
        }
        return null;
    }

    private Payment payment(String transactionIdentifier) {
        for (Payment pay : bank.payments) if (pay.transactionIdentifier.equals(transactionIdentifier)) return pay;
        return null;
    }

    private Payment record(String service, double amount, String remarks, String fromAccount, String toAccount) {
        Payment pay = new Payment();
        pay.transactionIdentifier = "TXN" + nextTxn++;
        pay.service = service;
        pay.amount = amount;
        pay.remarks = remarks;
        pay.fromAccount = fromAccount;
        pay.toAccount = toAccount;
        pay.date = now();
        bank.payments.add(pay);
        return pay;
    }

    private static Account runningSapati(Customer c) {
        for (Account a : c.accounts) if (a.sapati && a.due() > 0) return a;
        return null;
    }

    private double eligibleAmount(Customer c) {
        double savings = 0;
        for (Account a : c.accounts) if (!a.isLoan()) savings += a.actualBalance;
        return round(Math.min(savings, bank.sapati.get("maxAmount").getAsDouble()));
    }

    private static double nameMatch(String given, String holder) {
        Set<String> a = words(given), b = words(holder);
        int size = Math.max(a.size(), b.size());
        a.retainAll(b);
        return size == 0 ? 0.0 : Math.round(1000.0 * a.size() / size) / 10.0;
    }

    private static Set<String> words(String s) {
        Set<String> words = new HashSet<>(Arrays.asList(s.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")));
        words.remove("");
        return words;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    // Bodies

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static Reply json(int status, Object body) {
        return new Reply(status, JSON, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply ok(Object body) {
        return json(200, body);
    }

    private static Reply image(String path) {
        try (InputStream in = BankServer.class.getResourceAsStream("/" + path)) {
            return in == null ? error(404, "Image not found") : new Reply(200, "image/png", in.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Reply error(int status, String message) {
        return error(status, message, message);
    }

    private static Reply error(int status, String message, String detail) {
        return json(status, map("message", message, "detail", map("message", detail)));
    }

    private byte[] receiptPdf(Payment pay) {
        List<String> lines = new ArrayList<>(Arrays.asList(bank.bankName, "Payment Receipt", "",
                "Transaction Identifier: " + pay.transactionIdentifier, "Service: " + pay.service,
                "Amount: NPR " + pay.amount, "Remarks: " + (pay.remarks == null ? "" : pay.remarks)));
        if (pay.fromAccount != null) lines.add("From Account: " + pay.fromAccount);
        if (pay.toAccount != null) lines.add("To Account: " + pay.toAccount);
        lines.add("Date: " + pay.date);
        return pdf(lines.toArray(new String[0]));
    }

    // A one-page PDF 1.4 with Helvetica text lines and an xref table of byte offsets.
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 50 790 Td\n");
        for (String line : lines) {
            text.append('(').append(line.replaceAll("[^\\x20-\\x7E]", "?")
                    .replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
