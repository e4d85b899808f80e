// Stand-in for the app's back end (not available here): posters and greeting cards.
package server;

import static server.State.listOf;
import static server.State.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Data under "poster": categories {id, name, colour}, posters {id, category_id} and the cards sent
 * to team members. A poster's picture is a plain image in its category's colour.
 */
public class PosterApi {

    private final State state;

    public PosterApi(State state) {
        this.state = state;
    }

    public void register(Router router) {
        router.api("GET", "/api/poster-name-list", this::categories)
                .api("GET", "/api/poster-info", this::postersOfCategory)
                .api("GET", "/api/poster-list-by-name", this::postersByName)
                .api("POST", "/api/poster/share-my-team", this::send)
                .raw("GET", "/poster/{file}", this::picture);
    }

    private JsonObject poster() {
        return state.object("poster");
    }

    private JsonObject find(String list, String id) {
        for (JsonElement element : poster().getAsJsonArray(list)) {
            if (text(element.getAsJsonObject(), "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** -> [PosterCategoryModel{id, name}]. */
    Object categories(Request request) {
        request.user();
        JsonArray out = new JsonArray();
        for (JsonElement element : poster().getAsJsonArray("categories")) {
            JsonObject model = new JsonObject();
            model.addProperty("id", text(element.getAsJsonObject(), "id"));
            model.addProperty("name", text(element.getAsJsonObject(), "name"));
            out.add(model);
        }
        return out;
    }

    /** {id, page, page_size} -> PosterRespModel{list}: a page of the category's posters. */
    Object postersOfCategory(Request request) {
        request.user();
        String category = request.required("id");
        return page(request, category::equals);
    }

    /** {name, page, page_size} -> PosterRespModel{list}: the posters of the categories whose name holds name. */
    Object postersByName(Request request) {
        request.user();
        String name = request.required("name");
        return page(request, id -> {
            JsonObject category = find("categories", id);
            return category != null && text(category, "name").contains(name);
        });
    }

    private interface CategoryFilter {
        boolean test(String categoryId);
    }

    private JsonObject page(Request request, CategoryFilter filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : poster().getAsJsonArray("posters")) {
            if (filter.test(text(element.getAsJsonObject(), "category_id"))) {
                found.add(element.getAsJsonObject());
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement poster : request.page(found, 20)) {
            String id = text(poster.getAsJsonObject(), "id");
            JsonObject model = new JsonObject();
            model.addProperty("id", id);
            model.addProperty("url", request.baseUrl() + "/poster/" + id + ".png");
            list.add(model);
        }
        return listOf(list);
    }

    /** {blessing, poster_id, user_id[]} -> the card stored under poster.sent. */
    Object send(Request request) {
        JsonObject account = request.user();
        String posterId = request.required("poster_id");
        if (find("posters", posterId) == null) {
            throw new ApiException(ApiException.BAD_PARAMS, "海报不存在");
        }
        JsonElement users = request.body.get("user_id");
        if (users == null || !users.isJsonArray() || users.getAsJsonArray().size() == 0) {
            throw new ApiException(ApiException.BAD_PARAMS, "请选择发送成员");
        }
        JsonArray sent = poster().getAsJsonArray("sent");
        JsonObject card = new JsonObject();
        card.addProperty("id", sent.size() + 1);
        card.addProperty("sender_id", text(account, "id"));
        card.addProperty("poster_id", posterId);
        String blessing = request.param("blessing");
        card.addProperty("blessing", blessing == null ? "" : blessing);
        card.add("user_id", users.deepCopy());
        card.addProperty("sent_at", state.now() / 1000);
        sent.add(card);
        return card;
    }

    /** GET /poster/{id}.png: the poster's picture, plain in its category's colour; 404 for no poster. */
    void picture(Request request) throws IOException {
        String file = request.pathParam("file");
        String colour = null;
        synchronized (state) {
            JsonObject found = file.endsWith(".png") ? find("posters", file.substring(0, file.length() - 4)) : null;
            JsonObject category = found == null ? null : find("categories", text(found, "category_id"));
            if (category != null) {
                colour = text(category, "colour");
            }
        }
        if (colour == null) {
            request.exchange.sendResponseHeaders(404, -1);
            return;
        }
        BufferedImage image = new BufferedImage(222, 290, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(Integer.parseInt(colour, 16)));
        g.fillRect(0, 0, 222, 290);
        g.dispose();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        ImageIO.write(image, "png", buffer);
        byte[] bytes = buffer.toByteArray();
        request.exchange.getResponseHeaders().set("Content-Type", "image/png");
        request.exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = request.exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
