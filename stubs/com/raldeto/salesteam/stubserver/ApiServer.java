// Stand-in for the company's REST API server, which can't be had here: serves under /api/
// every endpoint that the app's screens call, from its own state. The content comes from
// seed.json beside this file; users, tokens, likes, comments and quiz results live in memory.
// Run on its own: java ... com.raldeto.salesteam.stubserver.ApiServer [port]
package com.raldeto.salesteam.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    private static final String[] REGISTER_FIELDS = {"f_name", "l_name", "email", "phone", "distributor_name",
            "password", "password_confirmation", "job_title", "direct_manager_name", "city_id"};
    private static final String[] PROFILE_FIELDS = {"f_name", "l_name", "email", "phone", "distributor_name",
            "job_title", "direct_manager_name", "city_id"};

    private final HttpServer server;
    private final JsonObject seed;
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, JsonObject> posts = new LinkedHashMap<>();
    private final Map<Integer, Set<Integer>> likes = new HashMap<>();
    private final Map<Integer, JsonArray> comments = new HashMap<>();
    private final Map<Integer, Map<Integer, JsonArray>> quizResults = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8000);
        System.out.println("API server on http://127.0.0.1:" + server.port() + "/api/");
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    private ApiServer(int port) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(
                ApiServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("id").getAsInt(), user.getAsJsonObject().deepCopy());
        }
        for (JsonElement post : seed.getAsJsonArray("posts")) {
            posts.put(post.getAsJsonObject().get("id").getAsInt(), post.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, message(String.valueOf(e)));
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if (path.startsWith("/files/") && files.containsKey(path)) {
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            sendBytes(exchange, 200, files.get(path));
            return;
        }
        if (!path.startsWith("/api/")) {
            send(exchange, 404, message("Not found"));
            return;
        }
        String route = method + " " + path.substring("/api/".length());
        Map<String, String> query = decodeForm(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();

        if (route.equals("POST register")) {
            register(exchange, multipart(exchange, body));
            return;
        }
        if (route.equals("POST login")) {
            Map<String, String> form = decodeForm(new String(body, StandardCharsets.UTF_8));
            JsonObject user = findByEmail(form.get("email"));
            if (user == null || !user.get("password").getAsString().equals(form.get("password"))) {
                JsonObject error = new JsonObject();
                error.addProperty("error", "Invalid Credentials");
                send(exchange, 401, error);
            } else {
                send(exchange, 200, signedIn(exchange, user));
            }
            return;
        }
        if (route.equals("GET city")) {
            send(exchange, 200, data(seed.get("cities")));
            return;
        }

        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        Integer me = authorization == null ? null : tokens.get(authorization.replaceFirst("^Bearer ", ""));
        if (me == null) {
            send(exchange, 401, message("Unauthenticated."));
            return;
        }
        Matcher id = Pattern.compile(".*/(\\d+)$").matcher(route);
        String base = id.matches() ? route.substring(0, route.lastIndexOf('/')) + "/{id}" : route;

        switch (base) {
            case "POST profile/edit-profile":
                editProfile(exchange, me, body.length > 0 ? multipart(exchange, body) : query);
                break;
            case "GET v2/posts": {
                JsonArray list = new JsonArray();
                for (int postId : posts.keySet()) {
                    list.add(post(exchange, postId, me));
                }
                send(exchange, 200, data(list));
                break;
            }
            case "GET v2/posts/{id}": {
                int postId = Integer.parseInt(id.group(1));
                if (!posts.containsKey(postId)) {
                    send(exchange, 404, message("Post not found"));
                    break;
                }
                JsonObject answer = data(post(exchange, postId, me));
                answer.add("all_comments", commentsOf(exchange, postId));
                send(exchange, 200, answer);
                break;
            }
            case "POST posts/add/like": {
                Integer postId = knownPost(query.get("post_id"));
                if (postId == null) {
                    send(exchange, 422, errors("post_id", "The selected post id is invalid."));
                    break;
                }
                Set<Integer> likers = likes.computeIfAbsent(postId, k -> new HashSet<>());
                if (!likers.remove(me)) {
                    likers.add(me);
                }
                send(exchange, 200, data(post(exchange, postId, me)));
                break;
            }
            case "POST posts/add/comment": {
                Integer postId = knownPost(query.get("post_id"));
                String text = query.getOrDefault("comment", "").trim();
                if (text.isEmpty() || postId == null) {
                    send(exchange, 422, text.isEmpty() ? errors("comment", "The comment field is required.")
                            : errors("post_id", "The selected post id is invalid."));
                    break;
                }
                JsonObject comment = new JsonObject();
                comment.addProperty("comment", text);
                comment.addProperty("user_id", me);
                comment.addProperty("created_at", java.time.Instant.now().toString());
                comments.computeIfAbsent(postId, k -> new JsonArray()).add(comment);
                send(exchange, 200, data(withUser(exchange, comment)));
                break;
            }
            case "GET chef/recipes":
            case "GET chef/trends":
            case "GET traning-academy/traning-docs":
            case "GET traning-academy/traning-faqs":
            case "GET cycle/focus":
            case "GET cycle/promotions":
            case "GET profile/notifications": {
                JsonArray list = seed.getAsJsonArray(base.substring(base.indexOf(' ') + 1)).deepCopy();
                for (JsonElement item : list) {
                    absolute(exchange, item.getAsJsonObject(), "image", "file", "video");
                }
                send(exchange, 200, data(list));
                break;
            }
            case "GET hero": {
                JsonObject hero = seed.getAsJsonObject("hero").deepCopy();
                hero.add("user", userJson(exchange, hero.remove("user_id").getAsInt()));
                absolute(exchange, hero, "image");
                send(exchange, 200, data(hero));
                break;
            }
            case "GET traning-academy/traning-quizzess": {
                JsonArray list = new JsonArray();
                for (JsonElement quiz : seed.getAsJsonArray("quizzes")) {
                    JsonObject item = quiz.getAsJsonObject().deepCopy();
                    item.remove("question");
                    boolean taken = quizResults.getOrDefault(me, Map.of()).containsKey(item.get("id").getAsInt());
                    item.addProperty("avaliable", taken ? 0 : 1);
                    list.add(item);
                }
                send(exchange, 200, data(list));
                break;
            }
            case "GET traning-academy/traning-quizzess/{id}": {
                JsonObject quiz = quiz(Integer.parseInt(id.group(1)));
                if (quiz == null) {
                    send(exchange, 404, message("Quiz not found"));
                    break;
                }
                JsonObject shown = quiz.deepCopy();
                JsonArray questions = shown.remove("question").getAsJsonArray();
                for (JsonElement question : questions) {
                    question.getAsJsonObject().remove("correct_answer");
                }
                JsonObject answer = data(shown);
                answer.add("question", questions);
                send(exchange, 200, answer);
                break;
            }
            case "POST traning-academy/results": {
                JsonObject result = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                int quizId = result.get("quiz_id").getAsInt();
                if (quiz(quizId) == null) {
                    send(exchange, 422, errors("quiz_id", "The selected quiz id is invalid."));
                    break;
                }
                quizResults.computeIfAbsent(me, k -> new HashMap<>()).put(quizId, result.getAsJsonArray("answers"));
                JsonObject answer = message("Your answers were recorded.");
                answer.addProperty("score", score(quiz(quizId), result.getAsJsonArray("answers")));
                send(exchange, 200, answer);
                break;
            }
            default:
                send(exchange, 404, message("Not found"));
        }
    }

    private void register(HttpExchange exchange, Map<String, String> form) throws IOException {
        JsonObject errors = new JsonObject();
        for (String field : REGISTER_FIELDS) {
            if (form.getOrDefault(field, "").trim().isEmpty()) {
                addError(errors, field, "The " + field.replace('_', ' ') + " field is required.");
            }
        }
        if (findByEmail(form.get("email")) != null) {
            addError(errors, "email", "The email has already been taken.");
        }
        if (!form.getOrDefault("password", "").equals(form.get("password_confirmation"))) {
            addError(errors, "password", "The password confirmation does not match.");
        }
        if (errors.size() > 0) {
            JsonObject answer = message("The given data was invalid.");
            answer.add("errors", errors);
            send(exchange, 422, answer);
            return;
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", users.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1);
        user.add("image", JsonNull.INSTANCE);
        update(user, form, REGISTER_FIELDS);
        user.remove("password_confirmation");
        users.put(user.get("id").getAsInt(), user);
        send(exchange, 200, signedIn(exchange, user));
    }

    private void editProfile(HttpExchange exchange, int me, Map<String, String> form) throws IOException {
        JsonObject user = users.get(me);
        JsonObject other = findByEmail(form.get("email"));
        if (other != null && other != user) {
            send(exchange, 422, errors("email", "The email has already been taken."));
            return;
        }
        update(user, form, PROFILE_FIELDS);
        JsonObject answer = new JsonObject();
        answer.add("user", userJson(exchange, me));
        send(exchange, 200, answer);
    }

    private void update(JsonObject user, Map<String, String> form, String[] fields) {
        for (String field : fields) {
            if (form.containsKey(field)) {
                user.addProperty(field, form.get(field));
            }
        }
        if (form.containsKey("image")) {
            user.addProperty("image", form.get("image"));
        }
    }

    private JsonObject signedIn(HttpExchange exchange, JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("id").getAsInt());
        JsonObject answer = new JsonObject();
        answer.add("user", userJson(exchange, user.get("id").getAsInt()));
        answer.addProperty("access_token", token);
        return answer;
    }

    private JsonObject findByEmail(String email) {
        for (JsonObject user : users.values()) {
            if (user.get("email").getAsString().equalsIgnoreCase(email == null ? "" : email.trim())) {
                return user;
            }
        }
        return null;
    }

    private JsonObject userJson(HttpExchange exchange, int userId) {
        JsonObject user = users.get(userId).deepCopy();
        user.remove("password");
        int cityId = Integer.parseInt(user.remove("city_id").getAsString());
        for (JsonElement city : seed.getAsJsonArray("cities")) {
            if (city.getAsJsonObject().get("id").getAsInt() == cityId) {
                user.add("city", city);
            }
        }
        absolute(exchange, user, "image");
        return user;
    }

    private Integer knownPost(String postId) {
        try {
            return posts.containsKey(Integer.parseInt(postId)) ? Integer.parseInt(postId) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JsonObject post(HttpExchange exchange, int postId, int me) {
        JsonObject post = posts.get(postId).deepCopy();
        Set<Integer> likers = likes.getOrDefault(postId, Set.of());
        JsonArray all = commentsOf(exchange, postId);
        post.add("user", userJson(exchange, post.remove("user_id").getAsInt()));
        post.addProperty("likes", likers.size());
        post.addProperty("isLike", likers.contains(me) ? 1 : 0);
        post.addProperty("comments", all.size());
        post.add("last_comment", all.size() == 0 ? null : all.get(all.size() - 1));
        absolute(exchange, post, "file");
        return post;
    }

    private JsonArray commentsOf(HttpExchange exchange, int postId) {
        JsonArray all = new JsonArray();
        for (JsonElement comment : comments.getOrDefault(postId, new JsonArray())) {
            all.add(withUser(exchange, comment.getAsJsonObject()));
        }
        return all;
    }

    private JsonObject withUser(HttpExchange exchange, JsonObject comment) {
        JsonObject shown = comment.deepCopy();
        shown.add("user", userJson(exchange, shown.remove("user_id").getAsInt()));
        return shown;
    }

    private JsonObject quiz(int quizId) {
        for (JsonElement quiz : seed.getAsJsonArray("quizzes")) {
            if (quiz.getAsJsonObject().get("id").getAsInt() == quizId) {
                return quiz.getAsJsonObject();
            }
        }
        return null;
    }

    private int score(JsonObject quiz, JsonArray answers) {
        int score = 0;
        for (JsonElement question : quiz.getAsJsonArray("question")) {
            int correct = question.getAsJsonObject().get("correct_answer").getAsInt();
            for (JsonElement answer : answers) {
                JsonObject given = answer.getAsJsonObject();
                if (given.get("question").getAsInt() == question.getAsJsonObject().get("id").getAsInt()
                        && given.get("answer").getAsInt() == correct) {
                    score++;
                }
            }
        }
        return score;
    }

    // Paths in the seed and uploaded files become addresses on this server.
    private void absolute(HttpExchange exchange, JsonObject item, String... fields) {
        for (String field : fields) {
            if (item.has(field) && !item.get(field).isJsonNull() && item.get(field).getAsString().startsWith("/")) {
                item.addProperty(field, "http://" + exchange.getRequestHeaders().getFirst("Host") + item.get(field).getAsString());
            }
        }
    }

    private Map<String, String> multipart(HttpExchange exchange, byte[] body) {
        Map<String, String> form = new HashMap<>();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (!type.contains("boundary=")) {
            return form;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String value = part.substring(headerEnd + 4, part.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (headers.contains("filename=")) {
                String path = "/files/" + UUID.randomUUID() + ".jpg";
                files.put(path, value.getBytes(StandardCharsets.ISO_8859_1));
                form.put(name.group(1), path);
            } else {
                form.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static Map<String, String> decodeForm(String encoded) {
        Map<String, String> form = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return form;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static JsonObject data(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private static JsonObject message(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject errors(String field, String error) {
        JsonObject errors = new JsonObject();
        addError(errors, field, error);
        JsonObject answer = message("The given data was invalid.");
        answer.add("errors", errors);
        return answer;
    }

    private static void addError(JsonObject errors, String field, String error) {
        if (!errors.has(field)) {
            errors.add(field, new JsonArray());
        }
        errors.getAsJsonArray(field).add(error);
    }

    private static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        sendBytes(exchange, status, new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
