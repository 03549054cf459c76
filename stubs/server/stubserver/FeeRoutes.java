// Part of the stand-in for the school's backend (see StubServer.java): the routes for fees, payments and receipts (the payment gateway answers unpaid).
package stubserver;

import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Stub backend routes for fees, payments and receipts, from "fee_accounts" of seed-fees.json: per
 * student the academic fees, the special fees with their recurring items, the pending selection
 * (a transaction id and its fee ids) and the payment history. Paid status: 2 paid, 1 overdue,
 * 0 yet to pay.
 * The gateway behind initaite-payment and payment-success is a billing service, so this is a plain
 * stand-in that answers unpaid: it issues order ids but never confirms a payment. An order counts
 * as paid only when it holds the "payment_id" asked about, and no route writes that key; only test
 * code, reaching into the seed, does.
 */
final class FeeRoutes {
    private static final String CURRENT = StubServer.FEES + "api/parent/current/";

    private FeeRoutes() {
    }

    static void define(StubServer server) {
        server.route("GET", StubServer.PARENT + "api/parent/academic_year/current/student/{studentID}/class/{classID}/section/{sectionID}/fee-details", r -> {
            JsonObject student = student(server, r);
            if (student == null || !r.path().get("classID").equals(text(student, "class_id"))
                    || !r.path().get("sectionID").equals(text(student, "section_id"))) {
                return error(404, "No such student in this class and section");
            }
            JsonObject account = account(server, student), data = new JsonObject();
            data.add("academic", academic(account));
            data.add("special", special(account));
            return ok(data);
        });
        server.route("GET", StubServer.PAYMENT + "student-academic-fee-details/{studentID}", r ->
                student(server, r) == null ? error(404, "No such student") : ok(academic(account(server, student(server, r)))));
        server.route("GET", StubServer.PAYMENT + "student-special-fee-details/{studentID}", r ->
                student(server, r) == null ? error(404, "No such student") : ok(special(account(server, student(server, r)))));
        server.route("GET", StubServer.PAYMENT + "fee-to-pay/{transactionID}", r -> {
            for (JsonObject account : accounts(server, r.parent())) {
                if (r.path().get("transactionID").equals(text(account.getAsJsonObject("selection"), "transaction_id"))) {
                    return ok(selected(account));
                }
            }
            return error(404, "No fee selection for this transaction");
        });
        // The request names no fees, so the selections stay; the reply gives their total.
        server.route("PUT", CURRENT + "upsert-selected-fee", r -> {
            StubServer.Reply reply = ok(null, "Selection saved");
            reply.json().addProperty("totalPayable", money(payable(server, r.parent())));
            return reply;
        });
        server.route("POST", CURRENT + "initaite-payment", r -> {
            double amount = payable(server, r.parent());
            if (amount <= 0) {
                return error(400, "No fees selected to pay");
            }
            JsonArray orders = server.seed.getAsJsonArray("payment_orders");
            JsonObject order = new JsonObject();
            order.addProperty("order_id", "order_" + (orders.size() + 1));
            order.add("mobile_number", r.parent().get("mobile_number"));
            order.addProperty("amount", money(amount));
            order.addProperty("currency", "INR");
            orders.add(order);
            return ok(order, "Order created");
        });
        server.route("GET", CURRENT + "payment-success", r -> {
            for (JsonElement element : server.seed.getAsJsonArray("payment_orders")) {
                JsonObject order = element.getAsJsonObject();
                if (text(order, "order_id").equals(r.query().get("orderId")) && order.get("mobile_number").equals(r.parent().get("mobile_number"))) {
                    return order.has("payment_id") && text(order, "payment_id").equals(r.query().get("paymentId"))
                            ? ok(order, "Payment confirmed") : error(402, "Payment not confirmed");
                }
            }
            return error(404, "Unknown order");
        });
        server.route("POST", CURRENT + "online-fee-payment-history", r -> {
            JsonObject payment = r.body().getAsJsonObject();
            String studentId = payment.has("student") ? text(payment.getAsJsonObject("student"), "student_id") : null;
            for (JsonObject account : accounts(server, r.parent())) {
                if (text(account, "student_id").equals(studentId)) {
                    account.getAsJsonArray("history").add(payment);
                    return ok(null, "Payment history saved");
                }
            }
            return error(404, "No such student");
        });
        server.route("GET", CURRENT + "online-receipt/{transactionID}", r -> {
            for (JsonObject account : accounts(server, r.parent())) {
                for (JsonElement payment : account.getAsJsonArray("history")) {
                    if (r.path().get("transactionID").equals(text(payment.getAsJsonObject(), "transaction_id"))) {
                        return ok(receipt(server, account, payment.getAsJsonObject()));
                    }
                }
            }
            return error(404, "No payment for this transaction");
        });
        server.route("GET", CURRENT + "receipt", r -> {
            JsonObject data = new JsonObject();
            data.add("receipt_number", server.seed.getAsJsonObject("receipts").get("next"));
            return ok(data);
        });
        server.route("POST", CURRENT + "receipt", r -> {
            JsonObject receipts = server.seed.getAsJsonObject("receipts"), body = r.body().getAsJsonObject();
            int next = receipts.get("next").getAsInt();
            if (!body.has("receipt_number") || body.get("receipt_number").getAsInt() != next) {
                return error(409, "Receipt number " + next + " is the next one to use");
            }
            receipts.getAsJsonArray("issued").add(body);
            receipts.addProperty("next", next + 1);
            JsonObject data = new JsonObject();
            data.addProperty("receipt_number", next);
            return ok(data, "Receipt number saved");
        });
    }

    /** The token parent's student named by the {studentID} path value, or null. */
    private static JsonObject student(StubServer server, StubServer.Request r) {
        for (JsonElement student : server.studentsOf(r.parent())) {
            if (r.path().get("studentID").equals(text(student.getAsJsonObject(), "id"))) {
                return student.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject account(StubServer server, JsonObject student) {
        JsonObject account = server.seed.getAsJsonObject("fee_accounts").getAsJsonObject(text(student, "id"));
        account.add("student_id", student.get("id"));
        return account;
    }

    private static List<JsonObject> accounts(StubServer server, JsonObject parent) {
        List<JsonObject> accounts = new ArrayList<>();
        server.studentsOf(parent).forEach(student -> accounts.add(account(server, student.getAsJsonObject())));
        return accounts;
    }

    private static JsonObject academic(JsonObject account) {
        JsonArray fees = new JsonArray();
        double total = 0, paid = 0;
        for (JsonElement element : account.getAsJsonArray("academic")) {
            JsonObject fee = element.getAsJsonObject().deepCopy();
            double amount = fee.get("feeAmount").getAsDouble(), feePaid = fee.get("paidAmount").getAsDouble();
            total += amount;
            paid += feePaid;
            fee.addProperty("paidStatus", status(amount, feePaid, text(fee, "dueDate")));
            fee.addProperty("isSelected", isSelected(account, text(fee, "feeId")));
            fees.add(fee);
        }
        return totals(total, paid, fees);
    }

    private static JsonObject special(JsonObject account) {
        JsonArray fees = new JsonArray();
        double total = 0, paid = 0;
        for (JsonElement element : account.getAsJsonArray("special")) {
            JsonObject fee = element.getAsJsonObject().deepCopy();
            double amount = 0, feePaid = 0;
            for (JsonElement element2 : fee.getAsJsonArray("recurringArr")) {
                JsonObject item = element2.getAsJsonObject();
                double itemAmount = item.get("recurringFeeAmount").getAsDouble(), itemPaid = item.get("recurringPaidAmount").getAsDouble();
                amount += itemAmount;
                feePaid += itemPaid;
                item.addProperty("allocatedRecurringAmount", itemAmount);
                item.addProperty("recurringBalanceAmount", itemAmount - itemPaid);
                item.addProperty("recurringPaidStatus", status(itemAmount, itemPaid, text(item, "due_date")));
                item.addProperty("isPaid", itemPaid >= itemAmount);
                item.addProperty("isSelected", isSelected(account, text(item, "recurringId")));
            }
            total += amount;
            paid += feePaid;
            fee.addProperty("isRecurring", fee.getAsJsonArray("recurringArr").size() > 0);
            fee.addProperty("feeAmount", money(amount));
            fee.addProperty("allocatedFeeAmount", money(amount));
            fee.addProperty("paidAmount", money(feePaid));
            fee.addProperty("balanceAmount", money(amount - feePaid));
            fee.addProperty("paidStatus", status(amount, feePaid, text(fee, "dueDate")));
            fees.add(fee);
        }
        return totals(total, paid, fees);
    }

    private static JsonObject totals(double total, double paid, JsonArray fees) {
        JsonObject data = new JsonObject();
        data.addProperty("totalFeeAmount", money(total));
        data.addProperty("totalPaidAmount", money(paid));
        data.addProperty("totalFeeDue", money(total - paid));
        data.add("feeDetails", fees);
        return data;
    }

    private static int status(double amount, double paid, String dueDate) {
        return paid >= amount ? 2 : LocalDate.parse(dueDate).isBefore(LocalDate.now()) ? 1 : 0;
    }

    private static boolean isSelected(JsonObject account, String feeId) {
        return account.getAsJsonObject("selection").getAsJsonArray("fee_ids").contains(new JsonPrimitive(feeId));
    }

    /** The pending selection: each selected fee or recurring item with what is left to pay, and their sum. */
    private static JsonObject selected(JsonObject account) {
        JsonArray lines = new JsonArray();
        double total = 0;
        for (JsonElement id : account.getAsJsonObject("selection").getAsJsonArray("fee_ids")) {
            JsonObject line = new JsonObject();
            line.add("feeId", id);
            for (JsonElement fee : account.getAsJsonArray("academic")) {
                if (id.equals(fee.getAsJsonObject().get("feeId"))) {
                    describe(line, fee.getAsJsonObject(), text(fee.getAsJsonObject(), "feeName"), "dueDate", "feeAmount", "paidAmount");
                }
            }
            for (JsonElement fee : account.getAsJsonArray("special")) {
                for (JsonElement item : fee.getAsJsonObject().getAsJsonArray("recurringArr")) {
                    if (id.equals(item.getAsJsonObject().get("recurringId"))) {
                        describe(line, item.getAsJsonObject(), text(fee.getAsJsonObject(), "feeName") + " " + text(item.getAsJsonObject(), "due_date"),
                                "due_date", "recurringFeeAmount", "recurringPaidAmount");
                    }
                }
            }
            total += Double.parseDouble(text(line, "amountPaid"));
            lines.add(line);
        }
        JsonObject data = new JsonObject();
        data.add("feeInfo", lines);
        data.addProperty("totalPayable", money(total));
        return data;
    }

    private static void describe(JsonObject line, JsonObject fee, String name, String dueDate, String amount, String paid) {
        line.addProperty("feeName", name);
        line.add("dueDate", fee.get(dueDate));
        line.addProperty("amountPaid", money(fee.get(amount).getAsDouble() - fee.get(paid).getAsDouble()));
    }

    /** What the parent's students' pending selections add up to. */
    private static double payable(StubServer server, JsonObject parent) {
        double total = 0;
        for (JsonObject account : accounts(server, parent)) {
            total += Double.parseDouble(text(selected(account), "totalPayable"));
        }
        return total;
    }

    /** The online receipt of one paid transaction, under the names of PdfReportPostRequest.PdfData. */
    private static JsonObject receipt(StubServer server, JsonObject account, JsonObject payment) {
        double paid = 0;
        for (JsonElement fee : payment.getAsJsonArray("fees")) {
            paid += fee.getAsJsonObject().get("amount").getAsDouble();
        }
        JsonObject receipt = new JsonObject();
        receipt.add("school_name", server.seed.getAsJsonObject("school").get("name"));
        for (String key : new String[]{"receipt_number", "receipt_date", "payment_mode"}) {
            receipt.add(key, payment.get(key));
        }
        server.seed.getAsJsonArray("students").forEach(student -> {
            if (account.get("student_id").equals(student.getAsJsonObject().get("id"))) {
                receipt.add("student", student);
            }
        });
        receipt.add("feesInfo", payment.get("fees"));
        receipt.addProperty("paid_amount", money(paid));
        receipt.addProperty("total_fees_paid", money(paid));
        return receipt;
    }

    /** 2500.0 as "2500", 12.5 as "12.5". */
    private static String money(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
    }
}
