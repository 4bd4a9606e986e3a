/*
 * Part of the stand-in backend (see StubServer): goods with prices, promotions and stock per shop
 * and place, in/out rows, transcode bills, inventory bills and prints, all answered from the seed.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static server.StubServer.find;
import static server.StubServer.str;

class Goods {
    private final StubServer s;

    Goods(StubServer server) {
        s = server;
    }

    /** The data answered on a session-bound path, the bytes of a file, or null for an unknown path. */
    Object answer(String path) {
        String shopId = s.session.shopId;
        switch (path) {
            case "i/business/goods/searchRichInfo":
            case "i/business/rt_goods/searchRichInfo": {
                String code = s.param("code");
                String part = s.param("strPart");
                JsonArray list = new JsonArray();
                for (JsonElement e : seed("goods")) {
                    JsonObject info = info(e);
                    boolean hit = code != null ? code.equals(str(info, "barcode")) || code.equals(str(info, "goodsId"))
                            : part != null && !part.isEmpty() && (str(info, "goodsId").contains(part)
                            || str(info, "goodsName").contains(part) || str(info, "barcode").contains(part));
                    if (hit) {
                        list.add(richInfo(e.getAsJsonObject(), shopId));
                    }
                }
                return list;
            }
            case "i/business/goods/info_include_wc":
            case "i/business/rt_goods/info_include_wc": {
                JsonObject g = byCode(s.param("code") != null ? s.param("code") : s.param("goodsId"));
                return g == null ? JsonNull.INSTANCE : detail(g, shopId);
            }
            case "i/business/warehouse/place_list":
                return seed("places");
            case "i/manager/warehouse/warehouse_inout_detailInfo": {
                JsonObject g = byCode(s.param("code"));
                String at = s.param("shopId") != null ? s.param("shopId") : shopId;
                JsonArray rows = new JsonArray();
                JsonArray all = seed("inout");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject r = all.get(i).getAsJsonObject();
                    if (g != null && id(g).equals(str(r, "goodsId")) && str(r, "shopId").equals(at)) {
                        JsonObject row = new JsonObject();
                        row.add("inoutInfo", r);
                        rows.add(row);
                    }
                }
                return s.page(rows);
            }
            case "i/business/transcode/queryTranscodeBillsRT": {
                List<JsonObject> bills = new ArrayList<>();
                for (JsonElement e : seed("transcodeBills")) {
                    JsonObject b = e.getAsJsonObject().deepCopy();
                    if (shopId.equals(str(b, "shopId")) && "0".equals(str(b, "billStatus"))) {
                        b.remove("items");
                        bills.add(b);
                    }
                }
                bills.sort((a, b) -> str(b, "editDate").compareTo(str(a, "editDate")));
                JsonArray list = new JsonArray();
                bills.forEach(list::add);
                return s.page(list);
            }
            case "i/business/transcode/getTranscodeBillRT": {
                JsonObject bill = find(seed("transcodeBills"), "billId", s.param("billId"));
                if (bill == null || !shopId.equals(str(bill, "shopId"))) {
                    throw new StubServer.Refused("FAIL", "单据不存在");
                }
                JsonArray items = new JsonArray();
                for (JsonElement e : bill.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    JsonObject line = line(str(item, "inGoodsId"), inNumber(item), shopId, false);
                    line.add("outNumber", item.get("outNumber"));
                    line.addProperty("transcodeBillId", str(bill, "billId"));
                    line.add("checkDate", bill.get("checkDate"));
                    items.add(line);
                }
                JsonObject head = new JsonObject();
                head.addProperty("shopId", shopId);
                head.add("transcodeBillId", bill.get("billId"));
                head.add("checkDate", bill.get("checkDate"));
                JsonObject first = items.size() == 0 ? new JsonObject() : items.get(0).getAsJsonObject();
                head.add("inPlace", first.get("inPlaceId"));
                head.add("outPlace", first.get("outPlaceId"));
                head.add("note", bill.get("note"));
                JsonObject o = new JsonObject();
                o.add("bill", head);
                o.add("items", items);
                return o;
            }
            case "i/business/transcode/checkTranscodeBillItemRT":
                return line(s.param("inGoodsId"), s.intParam("inNumber", 0), shopId, true);
            case "i/business/transcode/submitTranscodeBillRT":
                return submit(shopId);
            case "i/business/inventory/info_include": {
                JsonObject inv = inventory();
                JsonObject g = byCode(s.param("code"));
                JsonArray list = new JsonArray();
                if (g != null) {
                    list.add(scanned(inv, g));
                }
                JsonObject o = new JsonObject();
                o.add("goods", list);
                return o;
            }
            case "i/business/inventory/queryInventoryShelfInfo": {
                JsonObject inv = inventory();
                String shelf = s.param("shelfId");
                JsonArray list = new JsonArray();
                for (JsonElement gid : inv.getAsJsonArray("goods")) {
                    boolean onShelf = false;
                    for (JsonObject row : stock(gid.getAsString(), str(inv, "shopId"))) {
                        for (JsonElement loc : row.getAsJsonArray("locations")) {
                            onShelf |= shelf != null && (shelf.equals(str(loc.getAsJsonObject(), "locationName"))
                                    || shelf.equals(str(loc.getAsJsonObject(), "locationId")));
                        }
                    }
                    if (onShelf) {
                        list.add(scanned(inv, byCode(gid.getAsString())));
                    }
                }
                return list;
            }
            case "i/business/inventory/getInventoryReportPrintReport": {
                JsonObject inv = inventory();
                List<String> lines = new ArrayList<>();
                lines.add("Inventory report " + str(inv, "billId"));
                lines.add("Shop " + str(inv, "shopId"));
                for (JsonElement gid : inv.getAsJsonArray("goods")) {
                    JsonObject info = info(byCode(gid.getAsString()));
                    lines.add(gid.getAsString() + "  " + str(info, "barcode") + "  stock "
                            + num(total(gid.getAsString(), str(inv, "shopId"), "remainingNumber")));
                }
                return Media.pdf(lines.toArray(new String[0]));
            }
            case "i/business/base/putBillPrintRecord": {
                JsonObject bill = bill(s.param("billId"), s.param("billType"));
                if (bill == null) {
                    throw new StubServer.Refused("FAIL", "单据不存在");
                }
                bill.addProperty("printCount", bill.get("printCount").getAsInt() + 1);
                return new JsonPrimitive(bill.get("printCount").getAsString());
            }
            case "i/business/priceTag/getTpl": {
                JsonObject tpl = find(seed("priceTags"), "type", s.param("type"));
                if (tpl == null) {
                    tpl = seed("priceTags").get(0).getAsJsonObject();
                }
                String barcode = s.param("barcode");
                JsonObject g = byCode(s.param("goodsId"));
                if (barcode == null && g == null) {
                    throw new StubServer.Refused("FAIL", "商品不存在");
                }
                if (barcode == null && g != null) {
                    barcode = str(info(g), "barcode");
                }
                return Media.png(tpl.get("width").getAsInt(), tpl.get("height").getAsInt(),
                        Integer.parseInt(str(tpl, "color").substring(1), 16), barcode == null ? "" : barcode);
            }
            default:
                return null;
        }
    }

    /** A print bill by id (and type, when given), or null. */
    JsonObject bill(String billId, String type) {
        JsonObject bill = find(seed("bills"), "billId", billId);
        return bill == null || type != null && !type.equals(str(bill, "billType")) ? null : bill;
    }

    private JsonArray seed(String key) {
        return s.seed.getAsJsonArray(key);
    }

    /** Goods by barcode or goodsId. */
    private JsonObject byCode(String code) {
        for (JsonElement e : seed("goods")) {
            if (code != null && (code.equals(str(info(e), "barcode")) || code.equals(str(info(e), "goodsId")))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject info(JsonElement goods) {
        return goods.getAsJsonObject().getAsJsonObject("info");
    }

    private static String id(JsonObject goods) {
        return str(info(goods), "goodsId");
    }

    private List<JsonObject> stock(String goodsId, String shopId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : seed("stock")) {
            if (goodsId.equals(str(e.getAsJsonObject(), "goodsId")) && shopId.equals(str(e.getAsJsonObject(), "shopId"))) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    private double total(String goodsId, String shopId, String field) {
        double sum = 0;
        for (JsonObject row : stock(goodsId, shopId)) {
            sum += row.get(field).getAsDouble();
        }
        return sum;
    }

    private double averageCost(JsonObject g, String shopId) {
        double count = total(id(g), shopId, "remainingNumber");
        return count == 0 ? g.getAsJsonObject("vender").get("cost").getAsDouble()
                : round(total(id(g), shopId, "remainingAmount") / count);
    }

    /** A search result (GoodsInfoBeanNew). */
    private JsonObject richInfo(JsonObject g, String shopId) {
        int goodsId = Integer.parseInt(id(g));
        JsonObject o = new JsonObject();
        o.add("goodsInfo", info(g));
        JsonObject price = new JsonObject();
        price.addProperty("goodsId", goodsId);
        price.add("goodsPrice", g.getAsJsonObject("price").get("goodsPrice"));
        price.add("nowPrice", g.getAsJsonObject("price").get("nowPrice"));
        price.addProperty("shopId", shopId);
        o.add("priceInfo", price);
        List<JsonObject> rows = stock(id(g), shopId);
        if (!rows.isEmpty()) {
            JsonObject w = new JsonObject();
            for (String k : new String[]{"averageCost", "placeId", "remainingAmount", "remainingNumber"}) {
                w.add(k, rows.get(0).get(k));
            }
            w.addProperty("goodsId", goodsId);
            o.add("warehouseInfo", w);
        }
        JsonObject vender = shopGoods(g, shopId);
        vender.addProperty("goodsId", goodsId);
        vender.add("producingArea", info(g).get("producingArea"));
        JsonArray venders = new JsonArray();
        if (g.has("venders")) {  // the goods' other suppliers, listed before the default one
            venders.addAll(g.getAsJsonArray("venders"));
        }
        venders.add(vender);
        o.add("shopVenderInfoList", venders);
        return o;
    }

    private JsonObject shopGoods(JsonObject g, String shopId) {
        JsonObject v = g.getAsJsonObject("vender").deepCopy();
        v.addProperty("goodsId", id(g));
        v.addProperty("shopId", shopId);
        v.addProperty("isDefault", 1);
        v.add("price", g.getAsJsonObject("price").get("nowPrice"));
        return v;
    }

    /** The goods detail with stock (GoodsInfoBean). */
    private JsonObject detail(JsonObject g, String shopId) {
        JsonObject o = new JsonObject();
        JsonObject goods = info(g).deepCopy();
        goods.addProperty("imgUrl1", s.abs(str(goods, "imgUrl1")));
        o.add("goods", goods);
        o.add("shopGoods", shopGoods(g, shopId));
        o.add("price", g.get("price"));
        o.add("ompInfo", g.get("promotion"));
        o.add("motherGoodsInfo", g.get("mother"));
        JsonArray locations = new JsonArray();
        JsonArray places = new JsonArray();
        String productionDate = null;
        for (JsonObject row : stock(id(g), shopId)) {
            locations.addAll(row.getAsJsonArray("locations"));
            JsonObject place = row.deepCopy();
            place.remove("locations");
            JsonObject named = find(seed("places"), "sapInnnerPlaceId", str(row, "placeId"));
            place.addProperty("placeName", named == null ? str(row, "placeId") : str(named, "innerPlaceName"));
            places.add(place);
            productionDate = str(row, "productionDate");
        }
        JsonObject ws = new JsonObject();
        ws.addProperty("averageCost", averageCost(g, shopId));
        ws.addProperty("totalCount", total(id(g), shopId, "remainingNumber"));
        ws.addProperty("totalAmount", round(total(id(g), shopId, "remainingAmount")));
        ws.addProperty("productionDate", productionDate);
        ws.add("localtionList", locations);
        ws.add("warehousePlaceList", places);
        o.add("ws", ws);
        return o;
    }

    /**
     * A transcode line (TransCodeChilderBean): inNumber of the in goods are made from
     * inNumber x ratio of the out goods, which the shop must hold when checkStock is set.
     */
    /** A bill item's quantity in, 0 when it has none. */
    private static int inNumber(JsonObject item) {
        return str(item, "inNumber") == null ? 0 : item.get("inNumber").getAsInt();
    }

    private JsonObject line(String inGoodsId, int inNumber, String shopId, boolean checkStock) {
        JsonObject in = byCode(inGoodsId);
        if (in == null) {
            throw new StubServer.Refused("FAIL", "商品不存在");
        }
        JsonObject rule = find(seed("transcodeRules"), "inGoodsId", id(in));
        if (rule == null) {
            throw new StubServer.Refused("FAIL", "该商品没有转码关系");
        }
        if (inNumber <= 0) {
            throw new StubServer.Refused("FAIL", "转入数量必须大于0");
        }
        JsonObject out = byCode(str(rule, "outGoodsId"));
        double ratio = rule.get("ratio").getAsDouble();
        double outNumber = inNumber * ratio;
        double outStock = total(id(out), shopId, "remainingNumber");
        if (checkStock && outNumber > outStock) {
            throw new StubServer.Refused("FAIL", "转出商品库存不足，当前库存" + num(outStock));
        }
        double outCost = averageCost(out, shopId);
        JsonObject o = new JsonObject();
        JsonObject[] sides = {info(in), info(out)};
        String[] prefix = {"in", "out"};
        for (int i = 0; i < 2; i++) {
            o.add(prefix[i] + "GoodsBarcode", sides[i].get("barcode"));
            o.add(prefix[i] + "GoodsId", sides[i].get("goodsId"));
            o.add(prefix[i] + "GoodsName", sides[i].get("goodsName"));
            o.add(prefix[i] + "ShortName", sides[i].get("shortName"));
            o.add(prefix[i] + "GoodsUnitName", sides[i].get("unitName"));
            o.add(prefix[i] + "Spec", sides[i].get("spec"));
            o.addProperty(prefix[i] + "ShopId", shopId);
        }
        o.add("outUnitName", info(out).get("unitName"));
        o.add("inGoodsNetContent", info(in).get("netContent"));
        o.addProperty("inNumber", inNumber);
        o.addProperty("outNumber", outNumber);
        o.add("inPlaceId", rule.get("inPlaceId"));
        o.add("outPlaceId", rule.get("outPlaceId"));
        o.addProperty("inCost", round(outCost * ratio));
        o.addProperty("outCost", outCost);
        o.add("inSalePrice", in.getAsJsonObject("price").get("nowPrice"));
        o.add("outSalePrice", out.getAsJsonObject("price").get("nowPrice"));
        o.addProperty("note", "");
        return o;
    }

    /** A new transcode bill of the shop, in the making state, from the submitted lines. */
    private JsonObject submit(String shopId) {
        JsonArray items = s.body.has("items") && s.body.get("items").isJsonArray() ? s.body.getAsJsonArray("items") : null;
        if (items == null || items.size() == 0) {
            throw new StubServer.Refused("FAIL", "请先添加转码商品");
        }
        JsonArray stored = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject line = line(str(item, "inGoodsId"), inNumber(item), shopId, true);
            if (item.has("outGoodsId") && !line.get("outGoodsId").equals(item.get("outGoodsId"))) {
                throw new StubServer.Refused("FAIL", "转出商品与转码关系不符");
            }
            JsonObject keep = item.deepCopy();
            keep.add("outGoodsId", line.get("outGoodsId"));
            keep.add("outNumber", line.get("outNumber"));
            keep.add("outPlaceId", line.get("outPlaceId"));
            stored.add(keep);
        }
        LocalDateTime now = LocalDateTime.now();
        JsonObject bill = new JsonObject();
        bill.addProperty("billId", "TC" + now.format(DateTimeFormatter.BASIC_ISO_DATE)
                + String.format("%04d", seed("transcodeBills").size() + 1));
        bill.addProperty("billType", "TC");
        bill.addProperty("shopId", shopId);
        bill.add("innerPlaceId", stored.get(0).getAsJsonObject().get("outPlaceId"));
        bill.addProperty("billName", "加工转码单");
        bill.addProperty("editDate", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        bill.add("editor", s.session.user.get("name"));
        bill.add("editorJobId", s.session.user.get("employeeId"));
        bill.addProperty("billStatus", "0");
        bill.addProperty("printCount", 0);
        bill.addProperty("checkDate", now.toLocalDate().toString());
        bill.addProperty("note", "");
        bill.add("items", stored);
        seed("transcodeBills").add(bill);
        JsonObject o = new JsonObject();
        o.add("billId", bill.get("billId"));
        return o;
    }

    private JsonObject inventory() {
        JsonObject inv = find(seed("inventoryBills"), "billId", s.param("billId"));
        if (inv == null) {
            throw new StubServer.Refused("FAIL", "盘点单不存在");
        }
        return inv;
    }

    /** A goods as the inventory scan sees it (ScanGoodsEntity). */
    private JsonObject scanned(JsonObject inv, JsonObject g) {
        JsonObject info = info(g);
        boolean counted = inv.getAsJsonArray("goods").contains(info.get("goodsId"));
        JsonObject o = new JsonObject();
        o.addProperty("inventoryGoodsFlag", counted ? "1" : "0");
        o.addProperty("reason", counted ? "" : "该商品不在本次盘点范围内");
        for (String k : new String[]{"goodsName", "unitName", "barcode", "categoryId", "spec"}) {
            o.add(k, info.get(k));
        }
        o.addProperty("goodsId", Integer.parseInt(id(g)));
        o.addProperty("orderNo", "");
        o.addProperty("number", num(total(id(g), str(inv, "shopId"), "remainingNumber")));
        return o;
    }

    private static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private static String num(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }
}
