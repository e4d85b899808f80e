// Stand-in for the app's back end (not available here): the toolkit of the "my" tab.
package server;

import static server.State.listOf;
import static server.State.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Arrays;
import java.util.List;

/**
 * Exhibition qualification and electronic licence, job numbers, institutions, fee rates and
 * commission ratios. Starting data is under "tools" in data.json.
 */
public class ToolsApi {

    private final State state;

    public ToolsApi(State state) {
        this.state = state;
    }

    public void register(Router router) {
        router.api("GET", "/api/get-company-pnl", this::jobNumbers)
                .api("GET", "/api/get-company-list-by-org-id", this::organizations)
                .api("GET", "/api/tools/discount", this::discounts)
                .api("GET", "/api/tools/discount/detail", this::discountDetail);
    }

    private JsonObject tools() {
        return state.object("tools");
    }

    /** An item of a list by its id, or a BAD_PARAMS error. */
    private JsonObject byId(String list, String id) {
        for (JsonElement e : tools().getAsJsonArray(list)) {
            if (text(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiException(ApiException.BAD_PARAMS, "产品不存在");
    }

    /** The product and org services behind /api/forward (MineApi hands on what it does not serve). */
    Object forward(Request request) {
        String target = request.required("module") + ":" + request.required("method");
        switch (target) {
            case "org:user/getUserExhibitionInfo":
                return qualification(request);
            case "org:user/getElectronicLicenseInfo":
                JsonObject licence = new JsonObject();
                licence.addProperty("url", text(own(request, "qualifications"), "licence_url"));
                return licence;
            case "product:getProductListInfo":
                return listOf(products("commission_products", request));
            case "product:unbrella/appRatioDtoList":
                return listOf(byId("commission_products", request.required("id")).getAsJsonArray("plans"));
            default:
                throw new ApiException(ApiException.BAD_PARAMS, "不支持的服务：" + target);
        }
    }

    /** The account's own record in tools.[name] (an empty one when it has none). */
    private JsonObject own(Request request, String name) {
        JsonElement mine = tools().getAsJsonObject(name).get(request.user().get("id").getAsString());
        return mine == null ? new JsonObject() : mine.getAsJsonObject();
    }

    /** -> ExhibitionQualificationModel{realName, professionalCertificateNumber, contractUrl}. */
    private Object qualification(Request request) {
        JsonObject record = own(request, "qualifications");
        JsonObject model = new JsonObject();
        model.addProperty("realName", text(request.user(), "username"));
        model.addProperty("professionalCertificateNumber", text(record, "certificate_number"));
        model.addProperty("contractUrl", text(record, "contract_url"));
        return model;
    }

    /** {page, page_size} -> JobNumberRespModel{list}: the account's job numbers. */
    Object jobNumbers(Request request) {
        JsonElement list = tools().getAsJsonObject("job_numbers").get(request.user().get("id").getAsString());
        return listOf(request.page(list == null ? new JsonArray() : list.getAsJsonArray(), 10));
    }

    /** {name, page, page_size} -> OrgListRespModel{list}: institutions whose name holds the text. */
    Object organizations(Request request) {
        request.user();
        String name = request.param("name");
        JsonArray hits = new JsonArray();
        for (JsonElement e : tools().getAsJsonArray("organizations")) {
            if (name == null || text(e.getAsJsonObject(), "name").contains(name.trim())) {
                hits.add(e);
            }
        }
        return listOf(request.page(hits, 10));
    }

    /** {category, company_ids, name, type} -> CommonRespModel<InsuranceModel>{list} of fee-rate products. */
    Object discounts(Request request) {
        return listOf(products("discount_products", request));
    }

    /** {id} -> DiscountRespModel{list}: the product's fee rates. */
    Object discountDetail(Request request) {
        return listOf(byId("discount_products", request.required("id")).getAsJsonArray("rates"));
    }

    /**
     * The products of tools.[list] of the tab's type, whose name holds the search text and whose
     * company and category are among the chosen ids (comma-separated; empty: any), as {id, name}.
     */
    private JsonArray products(String list, Request request) {
        request.user();
        String type = request.required("type");
        String name = request.param("name");
        List<String> companies = ids(request.param("company_ids"));
        List<String> categories = ids(request.param("category"));
        JsonArray out = new JsonArray();
        for (JsonElement e : tools().getAsJsonArray(list)) {
            JsonObject product = e.getAsJsonObject();
            if (type.equals(text(product, "type"))
                    && (name == null || text(product, "name").contains(name.trim()))
                    && (companies.isEmpty() || companies.contains(text(product, "company_id")))
                    && (categories.isEmpty() || categories.contains(text(product, "cat_id")))) {
                JsonObject row = new JsonObject();
                row.add("id", product.get("id"));
                row.add("name", product.get("name"));
                out.add(row);
            }
        }
        return out;
    }

    private static List<String> ids(String value) {
        return value == null || value.trim().isEmpty() ? Arrays.asList() : Arrays.asList(value.trim().split("\\s*,\\s*"));
    }
}
