// Stand-in for the app's HTTP API server: courses and their videos, teaching materials, VIP,
// orders and the pay-info calls. Nothing is ever paid here: orders stay unpaid until a test
// calls MockApiServer.markOrderPaid.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

class MallRoutes {

    static void register(MockApiServer s) {
        s.route("GET", "/v1/mall/productinfo/getProductInfo", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : s.where("products", "examCode", r.str("examCode"))) {
                JsonObject row = p.deepCopy();
                row.remove("chapters");
                row.addProperty("payStatus", paidOrder(s, r.userId(), J.s(p, "productCode")) != null ? 0 : 1);
                out.add(row);
            }
            return out;
        });
        s.route("GET", "/v1/mall/productinfo/getProductInfo/detail", r -> {
            JsonObject row = product(s, r.str("productCode")).deepCopy();
            row.remove("chapters");
            return row;
        });
        s.route("GET", "/v1/mall/supplementary/getSuppInfo", r -> {
            JsonArray out = new JsonArray();
            s.where("supps", "examCode", r.str("examCode")).forEach(p -> out.add(p.deepCopy()));
            return out;
        });
        s.route("GET", "/v1/mall/supplementary/getSuppInfo/detail", r -> supp(s, r.str("suppCode")).deepCopy());
        s.route("GET", "/v1/mall/MallMediaInfo/mediaMovieChapter", r -> {
            JsonObject p = product(s, r.str("productCode"));
            return chapters(p, paidOrder(s, r.userId(), J.s(p, "productCode")) != null);
        });
        s.route("GET", "/v1/mall/MallMediaInfo/getTheMediaMovieOfTheProduct/paymentmovie", r -> {
            JsonObject p = product(s, r.str("productCode"));
            if (paidOrder(s, J.s(r.login(), "userId"), J.s(p, "productCode")) == null) {
                throw Req.fail("请先购买该课程");
            }
            return chapters(p, true);
        });
        s.route("GET", "/v1/mall/productinfo/getOrderDetail", r -> {
            JsonObject p = product(s, r.str("productCode"));
            JsonObject order = order(s, r.login(), "course", J.s(p, "productCode"), J.s(p, "productName"), p);
            return orderDetail(order, J.pick(p, "productCode", "productName", "introduce", "coverUrl", "originalPrice", "teacher"));
        });
        s.route("GET", "/v1/mall/supplementary/getSuppOrderDetail", r -> {
            JsonObject p = supp(s, r.str("suppCode"));
            if (J.i(p, "suppCount") <= 0) {
                throw Req.fail("库存不足");
            }
            JsonObject order = order(s, r.login(), "supp", J.s(p, "suppCode"), J.s(p, "suppName"), p);
            return orderDetail(order, J.pick(p, "suppCode", "suppName", "introduce", "coverUrl", "originalPrice", "teacher"));
        });
        s.route("POST", "/v1/mall/VipOrder/order", r -> {
            JsonObject vip = s.state.getAsJsonObject("vip");
            String subject = r.str("subjectCode", "");
            if (s.find("subjects", "subjectCode", subject) == null) {
                throw Req.fail("请先选择科目");
            }
            JsonObject p = J.obj("introduce", r.str("orderName", J.s(vip, "orderName")), "coverUrl", "",
                    "originalPrice", J.i(vip, "price"), "examCode", r.str("examCode", ""), "sourceDataBase", r.str("sourceDataBase", ""));
            JsonObject order = order(s, r.login(), "vip", subject, r.str("orderName", J.s(vip, "orderName")), p);
            order.addProperty("subjectCode", subject);
            order.addProperty("payType", r.str("payType", ""));
            return new JsonPrimitive(J.s(order, "orderNumber"));
        });
        s.route("GET", "/v1/mall/productinfo/getWeiXinPayInfo", r -> payInfo(s, r));
        s.route("GET", "/v1/mall/productinfo/getPayInfo", r -> {
            JsonObject info = payInfo(s, r);
            info.addProperty("payInfo", "out_trade_no=" + J.s(info, "orderNo") + "&total_amount=" + J.s(info, "orderFee")
                    + "&subject=" + J.s(info, "orderName"));
            return info;
        });
        s.route("GET", "/v1/mall/productinfo/getPayInfostatus", r -> {
            JsonObject order = ownOrder(s, r);
            return J.obj("orderNo", J.s(order, "orderNumber"), "status", "1".equals(J.s(order, "status")) ? 1 : 0);
        });
        s.route("GET", "/v1/mall/ProductCustomer/userproductpage", r -> {
            String category = r.str("category", "order");
            String status = r.str("status", "1");
            JsonArray out = new JsonArray();
            for (JsonObject o : s.where("orders", "userId", J.s(r.login(), "userId"))) {
                if (status.equals(J.s(o, "status")) && (!category.equals("course") || "course".equals(J.s(o, "orderType")))) {
                    out.add(o.deepCopy());
                }
            }
            return out;
        });
    }

    /** The subjects the user holds a paid VIP order for, comma-separated. */
    static String vipSubjects(MockApiServer s, String userId) {
        StringBuilder out = new StringBuilder();
        for (JsonObject o : s.where("orders", "userId", userId)) {
            if ("vip".equals(J.s(o, "orderType")) && "1".equals(J.s(o, "status"))) {
                out.append(out.length() == 0 ? "" : ",").append(J.s(o, "subjectCode"));
            }
        }
        return out.toString();
    }

    static boolean hasVip(MockApiServer s, String userId, String subjectCode) {
        return subjectCode != null && !subjectCode.isEmpty() && (',' + vipSubjects(s, userId) + ',').contains(',' + subjectCode + ',');
    }

    private static JsonObject paidOrder(MockApiServer s, String userId, String productCode) {
        for (JsonObject o : s.where("orders", "userId", userId)) {
            if (productCode.equals(J.s(o, "productCode")) && "1".equals(J.s(o, "status"))) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject product(MockApiServer s, String code) {
        JsonObject p = s.find("products", "productCode", code);
        if (p == null) {
            throw Req.fail("课程不存在");
        }
        return p;
    }

    private static JsonObject supp(MockApiServer s, String code) {
        JsonObject p = s.find("supps", "suppCode", code);
        if (p == null) {
            throw Req.fail("商品不存在");
        }
        return p;
    }

    /** Chapters with their videos; a video plays (courseAuth "0") when free to try or bought. */
    private static JsonArray chapters(JsonObject product, boolean bought) {
        JsonArray out = new JsonArray();
        for (JsonElement e : product.getAsJsonArray("chapters")) {
            JsonArray list = new JsonArray();
            for (JsonElement v : e.getAsJsonObject().getAsJsonArray("sections")) {
                JsonObject video = J.pick(v.getAsJsonObject(), "sectionName", "mediaUrl", "randomStr");
                video.addProperty("courseAuth", bought || J.b(v.getAsJsonObject(), "trial") ? "0" : "1");
                video.addProperty("playState", 0);
                list.add(video);
            }
            out.add(J.obj("chapterName", J.s(e.getAsJsonObject(), "chapterName"), "url", J.s(product, "url"),
                    "show", false, "chapterlist", list));
        }
        return out;
    }

    /** The user's unpaid order for this item, made if there is none yet. */
    private static JsonObject order(MockApiServer s, JsonObject user, String type, String code, String name, JsonObject item) {
        String userId = J.s(user, "userId");
        for (JsonObject o : s.where("orders", "userId", userId)) {
            if (type.equals(J.s(o, "orderType")) && code.equals(J.s(o, "productCode")) && "0".equals(J.s(o, "status"))) {
                return o;
            }
        }
        String number = "ORD" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + s.nextId("");
        JsonObject order = J.obj("orderNumber", number, "userId", userId, "orderType", type, "productCode", code,
                "productName", name, "orderName", name, "introduce", J.s(item, "introduce"), "mediaUrl", J.s(item, "coverUrl"),
                "teacher", J.s(item, "teacher"), "originalPrice", J.i(item, "originalPrice"),
                "orderFee", String.valueOf(J.i(item, "originalPrice")), "status", "0", "payType", "", "createTime", Req.now(),
                "sourceDataBase", J.s(item, "sourceDataBase"), "productExam", J.s(item, "examCode"),
                "userName", J.s(user, "nickName"), "userPhone", J.s(user, "mobile"), "userAddress", "");
        s.arr("orders").add(order);
        return order;
    }

    private static JsonObject orderDetail(JsonObject order, JsonObject item) {
        JsonArray product = new JsonArray();
        product.add(item);
        return J.obj("orderNumber", J.s(order, "orderNumber"), "orderFee", J.s(order, "orderFee"),
                "status", J.s(order, "status"), "createTime", J.s(order, "createTime"), "product", product);
    }

    private static JsonObject ownOrder(MockApiServer s, Req r) {
        JsonObject order = s.find("orders", "orderNumber", r.str("orderNo"));
        if (order == null || !J.s(order, "userId").equals(J.s(r.login(), "userId"))) {
            throw Req.fail("订单不存在");
        }
        return order;
    }

    /** Keeps the payer's choice and delivery details on the order and hands back its data. */
    private static JsonObject payInfo(MockApiServer s, Req r) {
        JsonObject order = ownOrder(s, r);
        if ("1".equals(J.s(order, "status"))) {
            throw Req.fail("订单已支付");
        }
        for (String k : new String[]{"payType", "userName", "userPhone", "userAddress"}) {
            if (r.str(k) != null) {
                order.addProperty(k, r.str(k));
            }
        }
        return J.obj("orderNo", J.s(order, "orderNumber"), "orderFee", J.s(order, "orderFee"),
                "orderName", J.s(order, "orderName"), "orderType", J.s(order, "orderType"), "payType", J.s(order, "payType"),
                "status", 0);
    }
}
