// Part of the store stand-in server (see StoreServer): the search index, standing in for Algolia.
// The app's search client POSTs {"params": "<URL-encoded query parameters>"} to
// /1/indexes/<index>/query; this answers like Algolia's REST API ({hits, nbHits, page, nbPages,
// hitsPerPage, facets, facets_stats, query, params}) from the same product data: query words
// (prefixes of words in names, brands, categories, descriptions), the `filters` expression
// (facet values attr:value, numeric comparisons, ranges attr:a TO b, AND, OR, NOT, parentheses;
// OR groups bind before AND, as Algolia's conjunctions of disjunctions), facets, paging,
// attributesToRetrieve, and one ranking per index name (<brand>_random, _name, _newest,
// _price_asc, _price_desc, _rating, _deal_random, _search_box).
package store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static store.Json.obj;

final class Search {
    /** An answer the search gives as an HTTP error (Algolia's {"message", "status"}). */
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final String[] RANKINGS = {"deal_random", "random", "name", "newest", "price_asc", "price_desc", "rating", "search_box"};

    /** The attributes that answer facets "*", in this order. */
    private static final String[] FACETS = {
            "brandname", "brandname_arabic", "categories", "categories_ar", "color", "measurement", "gender",
            "hierarchicalCategories.lvl0", "hierarchicalCategories.lvl1", "hierarchicalCategories_ar.lvl0",
            "hierarchicalCategories_ar.lvl1", "product_groups", "product_groups_ar", "ratings", "price", "minprice"};
    private static final Set<String> NUMERIC_FACETS = Set.of("ratings", "price", "minprice");
    private static final String[] SEARCHABLE = {"name", "product_title_arabic", "brandname", "brandname_arabic", "categories",
            "categories_ar", "product_groups", "product_groups_ar", "color", "sku", "description", "description_ar"};

    private final Store s;

    Search(Store store) {
        this.s = store;
    }

    // ---- the records ----

    private static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    /** One product as the index holds it (the fields of the app's Algolia hit classes). */
    JsonObject record(Model.Product p) {
        List<Model.Category> path = s.path(p.category);
        List<String> names = new ArrayList<>();
        List<String> namesAr = new ArrayList<>();
        JsonObject levels = new JsonObject();
        JsonObject levelsAr = new JsonObject();
        StringBuilder chain = new StringBuilder();
        StringBuilder chainAr = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            if (i < path.size()) {
                Model.Category c = path.get(i);
                names.add(c.name);
                namesAr.add(c.nameAr);
                chain.append(i == 0 ? "" : " > ").append(c.name);
                chainAr.append(i == 0 ? "" : " > ").append(c.nameAr);
                levels.add("lvl" + i, Json.arr(chain.toString()));
                levelsAr.add("lvl" + i, Json.arr(chainAr.toString()));
            } else {
                levels.add("lvl" + i, new JsonArray());
                levelsAr.add("lvl" + i, new JsonArray());
            }
        }
        Model.Brand brand = s.brand(p.brand);
        List<String> colors = p.variants.getOrDefault("Color", new ArrayList<>());
        List<String> sizes = new ArrayList<>();
        sizes.addAll(p.variants.getOrDefault("Size", new ArrayList<>()));
        sizes.addAll(p.variants.getOrDefault("Memory", new ArrayList<>()));
        List<String> groupsAr = new ArrayList<>();
        for (String group : p.groups) {
            groupsAr.add(s.groups.getOrDefault(group, group));
        }
        Model.Category top = path.isEmpty() ? null : path.get(0);
        String gender = top == null || top.id != 2 ? "" : p.category == 21 ? "Men" : p.category == 22 ? "Women" : "Unisex";
        boolean deal = p.deal != null;
        return obj(
                "objectID", String.valueOf(p.id),
                "id", p.id,
                "name", p.name,
                "product_title_arabic", p.nameAr,
                "description", p.description,
                "description_ar", p.descriptionAr,
                "pageslug", p.slug,
                "sku", "SKU-" + p.id,
                "bar_code", "6260000" + p.id,
                "coverimage", Store.cover(p),
                "static_image_url", s.store.productImageBase,
                "price", p.price,
                "minprice", p.price,
                "sale_price", s.salePrice(p),
                "discount", p.discount,
                "deal_discount", deal ? p.deal.discount : 0.0,
                "deal_start", deal ? p.deal.startAt : 0,
                "deal_end", deal ? p.deal.endAt : 0,
                "deal_id", deal ? p.id : 0,
                "deal_type", deal ? p.deal.type : 0,
                "top_deal", deal && p.deal.discount >= 20 ? 1 : 0,
                "categories", strings(names),
                "categories_ar", strings(namesAr),
                "hierarchicalCategories", levels,
                "hierarchicalCategories_ar", levelsAr,
                "brandname", brand == null ? "" : brand.name,
                "brandname_arabic", brand == null ? "" : brand.nameAr,
                "is_brand_added", brand == null ? 0 : 1,
                "color", strings(colors),
                "measurement", strings(sizes),
                "gender", gender.isEmpty() ? new JsonArray() : Json.arr(gender),
                "sellerids", Json.arr(p.seller),
                "product_groups", strings(p.groups),
                "product_groups_ar", strings(groupsAr),
                "ratings", s.averageRating(p),
                "purchase_points", p.points,
                "is_available_as_point", p.points > 0 ? 1 : 0,
                "is_new_product", p.isNew,
                "newly_arrive_start", p.arrivedAt,
                "newly_arrive_end", p.arrivedAt + 30 * 86400L,
                "is_popular_start", p.popular ? s.startedAt - 30 * 86400L : 0,
                "is_popular_end", p.popular ? s.startedAt + 365 * 86400L : 0,
                "product_valid_upto", p.validUntil,
                "is_shopini_product", 1,
                "retail_type", 0,
                "test_type", 0,
                "stock", p.stock,
                "video", p.videos.isEmpty() ? "" : p.videos.get(0),
                "pdf", p.pdfs.isEmpty() ? "" : p.pdfs.get(0));
    }

    // ---- one query ----

    private static Map<String, String> parseParams(String params) {
        Map<String, String> map = new LinkedHashMap<>();
        if (params == null) {
            return map;
        }
        for (String pair : params.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.put(name, value);
        }
        return map;
    }

    /** A list parameter: a JSON array ("[\"*\"]") or comma-separated names. */
    private static List<String> listParam(String value) {
        List<String> list = new ArrayList<>();
        if (value == null || value.isEmpty()) {
            return list;
        }
        if (value.trim().startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(value).getAsJsonArray()) {
                list.add(e.getAsString());
            }
        } else {
            for (String part : value.split(",")) {
                if (!part.trim().isEmpty()) {
                    list.add(part.trim());
                }
            }
        }
        return list;
    }

    private static int intParam(Map<String, String> params, String name, int orElse) {
        try {
            return Integer.parseInt(params.getOrDefault(name, "").trim());
        } catch (NumberFormatException e) {
            return orElse;
        }
    }

    /**
     * Algolia takes ranking from the index's settings and never from its name. Here the ranking
     * comes from the index name's suffix, so any name ending in one of RANKINGS is answered and
     * any other name gets the 404.
     */
    JsonObject query(String indexName, String paramText) {
        String ranking = null;
        for (String candidate : RANKINGS) {
            if (indexName.endsWith("_" + candidate)) {
                ranking = candidate;
                break;
            }
        }
        if (ranking == null) {
            throw new Failure(404, "Index " + indexName + " does not exist");
        }
        Map<String, String> params = parseParams(paramText);
        String text = params.getOrDefault("query", "");
        int page = Math.max(0, intParam(params, "page", 0));
        int perPage = Math.max(1, Math.min(1000, intParam(params, "hitsPerPage", 20)));
        Node filter = new FilterParser(params.getOrDefault("filters", "")).parse();
        List<String> words = words(text);

        List<JsonObject> found = new ArrayList<>();
        Map<JsonObject, Integer> relevance = new LinkedHashMap<>();
        for (Model.Product p : s.products) {
            // Each query rebuilds every record from the current product data. Price, deal and
            // rating changes therefore show at once, while Algolia answers from records as they
            // were last indexed.
            JsonObject record = record(p);
            int score = match(record, words);
            if (score < 0 || (filter != null && !filter.test(record))) {
                continue;
            }
            found.add(record);
            relevance.put(record, score);
        }
        found.sort(order(ranking, relevance));

        int nbHits = found.size();
        List<String> retrieve = listParam(params.get("attributesToRetrieve"));
        JsonArray hits = new JsonArray();
        for (JsonObject record : Store.page(found, page * perPage, perPage)) {
            hits.add(retrieve.isEmpty() || retrieve.contains("*") ? record : only(record, retrieve));
        }
        // processingTimeMS is always 1 and exhaustiveNbHits always true, where Algolia reports the
        // measured time and can give false. nbPages is not capped by a pagination limit as
        // Algolia's paginationLimitedTo caps it.
        JsonObject answer = obj(
                "hits", hits,
                "nbHits", nbHits,
                "page", page,
                "nbPages", (nbHits + perPage - 1) / perPage,
                "hitsPerPage", perPage,
                "exhaustiveNbHits", true,
                "processingTimeMS", 1,
                "query", text,
                "params", paramText == null ? "" : paramText,
                "index", indexName);
        List<String> facetNames = listParam(params.get("facets"));
        if (!facetNames.isEmpty()) {
            // Any attribute named in facets is counted here. Algolia counts only attributes
            // declared in the index's attributesForFaceting.
            facets(answer, found, facetNames.contains("*") ? List.of(FACETS) : facetNames);
        }
        return answer;
    }

    private static JsonObject only(JsonObject record, List<String> names) {
        JsonObject hit = new JsonObject();
        for (String name : names) {
            if (record.has(name)) {
                hit.add(name, record.get(name));
            }
        }
        hit.add("objectID", record.get("objectID"));
        return hit;
    }

    private void facets(JsonObject answer, List<JsonObject> found, List<String> names) {
        JsonObject facets = new JsonObject();
        JsonObject stats = new JsonObject();
        for (String name : names) {
            Map<String, Integer> counts = new TreeMap<>();
            double min = Double.MAX_VALUE;
            double max = -Double.MAX_VALUE;
            double sum = 0;
            int numbers = 0;
            for (JsonObject record : found) {
                for (JsonPrimitive value : values(record, name)) {
                    String key = value.isNumber() && value.getAsDouble() == Math.rint(value.getAsDouble())
                            ? String.valueOf(value.getAsLong()) : value.getAsString();
                    if (key.isEmpty()) {
                        continue;
                    }
                    counts.merge(key, 1, Integer::sum);
                    if (value.isNumber()) {
                        double number = value.getAsDouble();
                        min = Math.min(min, number);
                        max = Math.max(max, number);
                        sum += number;
                        numbers++;
                    }
                }
            }
            if (counts.isEmpty()) {
                continue;
            }
            JsonObject values = new JsonObject();
            counts.entrySet().stream()
                    .sorted((a, b) -> b.getValue() - a.getValue())
                    .limit(100)
                    .forEach(e -> values.addProperty(e.getKey(), e.getValue()));
            facets.add(name, values);
            if (NUMERIC_FACETS.contains(name) && numbers > 0) {
                stats.add(name, obj("min", min, "max", max, "avg", Json.round(sum / numbers), "sum", Json.round(sum)));
            }
        }
        answer.add("facets", facets);
        answer.add("facets_stats", stats);
    }

    /** The record's values of an attribute, "a.b" reaching into objects; arrays give each element. */
    static List<JsonPrimitive> values(JsonObject record, String attribute) {
        List<JsonPrimitive> list = new ArrayList<>();
        JsonElement value = record.get(attribute);
        if (value == null && attribute.contains(".")) {
            int dot = attribute.indexOf('.');
            JsonElement parent = record.get(attribute.substring(0, dot));
            if (parent != null && parent.isJsonObject()) {
                value = parent.getAsJsonObject().get(attribute.substring(dot + 1));
            }
        }
        if (value == null || value.isJsonNull()) {
            return list;
        }
        if (value.isJsonArray()) {
            for (JsonElement e : value.getAsJsonArray()) {
                if (e.isJsonPrimitive()) {
                    list.add(e.getAsJsonPrimitive());
                }
            }
        } else if (value.isJsonPrimitive()) {
            list.add(value.getAsJsonPrimitive());
        }
        return list;
    }

    // ---- query words ----

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    /**
     * -1 when a query word matches nothing; else a score: each word counts 3 in the name, 2 in the
     * brand or categories, 1 elsewhere (words match as prefixes, like Algolia's prefix search).
     */
    private static int match(JsonObject record, List<String> query) {
        int score = 0;
        for (String word : query) {
            int best = 0;
            for (String attribute : SEARCHABLE) {
                for (JsonPrimitive value : values(record, attribute)) {
                    for (String candidate : words(value.getAsString())) {
                        // Every query word matches as a prefix here, with no typo tolerance.
                        // Algolia's default treats only the last word as a prefix and also accepts
                        // words with typos.
                        if (candidate.startsWith(word)) {
                            int weight = attribute.equals("name") || attribute.equals("product_title_arabic") ? 3
                                    : attribute.startsWith("brand") || attribute.startsWith("categories") ? 2 : 1;
                            best = Math.max(best, weight + (candidate.equals(word) ? 1 : 0));
                        }
                    }
                }
            }
            if (best == 0) {
                return -1;
            }
            score += best;
        }
        return score;
    }

    private static double number(JsonObject record, String name) {
        JsonElement value = record.get(name);
        return value == null || !value.isJsonPrimitive() ? 0 : value.getAsDouble();
    }

    /** The index's ranking: random ones shuffle the same way for a day. */
    private Comparator<JsonObject> order(String ranking, Map<JsonObject, Integer> relevance) {
        long day = Store.now() / 86400;
        Comparator<JsonObject> random = Comparator.comparingLong(r -> Long.hashCode((long) number(r, "id") * 2654435761L + day) & 0xffffffffL);
        Comparator<JsonObject> byRelevance = Comparator.comparingInt((JsonObject r) -> -relevance.get(r));
        switch (ranking) {
            case "name":
                return byRelevance.thenComparing(r -> r.get("name").getAsString().toLowerCase(Locale.ROOT));
            case "newest":
                return byRelevance.thenComparingDouble(r -> -number(r, "newly_arrive_start"));
            case "price_asc":
                return byRelevance.thenComparingDouble(r -> number(r, "sale_price"));
            case "price_desc":
                return byRelevance.thenComparingDouble(r -> -number(r, "sale_price"));
            case "rating":
                return byRelevance.thenComparingDouble(r -> -number(r, "ratings"));
            case "search_box":
                return byRelevance.thenComparingDouble(r -> -number(r, "ratings")).thenComparingDouble(r -> number(r, "id"));
            default:
                return byRelevance.thenComparing(random);
        }
    }

    // ---- the filters expression ----

    interface Node {
        boolean test(JsonObject record);
    }

    /** Parses Algolia's `filters` syntax into a test on records. */
    static final class FilterParser {
        private final String text;
        private final List<String[]> tokens = new ArrayList<>();   // {kind, text}
        private int at;

        FilterParser(String text) {
            this.text = text == null ? "" : text;
        }

        Node parse() {
            tokenize();
            if (tokens.isEmpty()) {
                return null;
            }
            Node node = conjunction();
            if (at < tokens.size()) {
                throw error("Unexpected token " + tokens.get(at)[1]);
            }
            return node;
        }

        private Failure error(String message) {
            return new Failure(400, "filters: " + message + " in \"" + text + "\"");
        }

        private void tokenize() {
            int i = 0;
            while (i < text.length()) {
                char c = text.charAt(i);
                if (Character.isWhitespace(c)) {
                    i++;
                } else if (c == '(' || c == ')' || c == ':') {
                    tokens.add(new String[]{String.valueOf(c), String.valueOf(c)});
                    i++;
                } else if (c == '<' || c == '>' || c == '=' || c == '!') {
                    String op = i + 1 < text.length() && text.charAt(i + 1) == '=' ? text.substring(i, i + 2) : String.valueOf(c);
                    if (op.equals("!")) {
                        throw error("Unexpected '!'");
                    }
                    tokens.add(new String[]{"op", op});
                    i += op.length();
                } else if (c == '\'' || c == '"') {
                    StringBuilder value = new StringBuilder();
                    int j = i + 1;
                    while (j < text.length() && text.charAt(j) != c) {
                        if (text.charAt(j) == '\\' && j + 1 < text.length()) {
                            j++;
                        }
                        value.append(text.charAt(j++));
                    }
                    if (j >= text.length()) {
                        throw error("Unclosed quote");
                    }
                    tokens.add(new String[]{"string", value.toString()});
                    i = j + 1;
                } else {
                    int j = i;
                    while (j < text.length() && !Character.isWhitespace(text.charAt(j)) && "():<>=!'\"".indexOf(text.charAt(j)) < 0) {
                        j++;
                    }
                    String word = text.substring(i, j);
                    // "10AND" (a number run into a keyword, as "price>=10" + "AND ..." gives)
                    java.util.regex.Matcher joined = java.util.regex.Pattern.compile("^(-?[0-9.]+)(AND|OR)$").matcher(word);
                    if (joined.matches()) {
                        tokens.add(new String[]{"word", joined.group(1)});
                        tokens.add(new String[]{joined.group(2), joined.group(2)});
                    } else if (word.equals("AND") || word.equals("OR") || word.equals("NOT") || word.equals("TO")) {
                        tokens.add(new String[]{word, word});
                    } else {
                        tokens.add(new String[]{"word", word});
                    }
                    i = j;
                }
            }
        }

        private String peek() {
            return at < tokens.size() ? tokens.get(at)[0] : "";
        }

        private String[] next() {
            if (at >= tokens.size()) {
                throw error("Unexpected end");
            }
            return tokens.get(at++);
        }

        /** a AND b AND ...; an empty operand between two ANDs is passed over. */
        private Node conjunction() {
            List<Node> parts = new ArrayList<>();
            while (peek().equals("AND")) {
                at++;
            }
            parts.add(disjunction());
            while (peek().equals("AND")) {
                while (peek().equals("AND")) {
                    at++;
                }
                if (at >= tokens.size() || peek().equals(")")) {
                    break;
                }
                parts.add(disjunction());
            }
            return record -> {
                for (Node part : parts) {
                    if (!part.test(record)) {
                        return false;
                    }
                }
                return true;
            };
        }

        private Node disjunction() {
            List<Node> parts = new ArrayList<>();
            parts.add(unary());
            while (peek().equals("OR")) {
                at++;
                parts.add(unary());
            }
            return record -> {
                for (Node part : parts) {
                    if (part.test(record)) {
                        return true;
                    }
                }
                return false;
            };
        }

        private Node unary() {
            if (peek().equals("NOT")) {
                at++;
                Node inner = unary();
                return record -> !inner.test(record);
            }
            if (peek().equals("(")) {
                at++;
                // A parenthesised group here may hold ANDs and may follow NOT. Algolia's filters
                // reject ANDs inside an OR group and NOT before a group.
                Node inner = conjunction();
                if (!next()[0].equals(")")) {
                    throw error("Missing ')'");
                }
                return inner;
            }
            return predicate();
        }

        private Node predicate() {
            String[] attributeToken = next();
            if (!attributeToken[0].equals("word") && !attributeToken[0].equals("string")) {
                throw error("Unexpected token " + attributeToken[1]);
            }
            String attribute = attributeToken[1];
            String[] operator = next();
            if (operator[0].equals(":")) {
                String[] value = next();
                if (!value[0].equals("word") && !value[0].equals("string")) {
                    throw error("Unexpected token " + value[1] + " after " + attribute + ":");
                }
                if (peek().equals("TO")) {
                    at++;
                    double low = numberOf(value[1]);
                    double high = numberOf(next()[1]);
                    return record -> {
                        for (JsonPrimitive v : values(record, attribute)) {
                            if (v.isNumber() && v.getAsDouble() >= low && v.getAsDouble() <= high) {
                                return true;
                            }
                        }
                        return false;
                    };
                }
                String wanted = value[1].trim();
                return record -> {
                    for (JsonPrimitive v : values(record, attribute)) {
                        if (v.isNumber() && isNumber(wanted) ? v.getAsDouble() == Double.parseDouble(wanted)
                                : v.getAsString().trim().equalsIgnoreCase(wanted)) {
                            return true;
                        }
                    }
                    return false;
                };
            }
            if (operator[0].equals("op")) {
                double bound = numberOf(next()[1]);
                String op = operator[1];
                return record -> {
                    for (JsonPrimitive v : values(record, attribute)) {
                        if (!v.isNumber() && !isNumber(v.getAsString())) {
                            continue;
                        }
                        double x = v.getAsDouble();
                        boolean ok;
                        switch (op) {
                            case "<":
                                ok = x < bound;
                                break;
                            case "<=":
                                ok = x <= bound;
                                break;
                            case ">":
                                ok = x > bound;
                                break;
                            case ">=":
                                ok = x >= bound;
                                break;
                            case "!=":
                                ok = x != bound;
                                break;
                            default:
                                ok = x == bound;
                        }
                        if (ok) {
                            return true;
                        }
                    }
                    return op.equals("!=") && values(record, attribute).isEmpty();
                };
            }
            throw error("Expected ':' or a comparison after " + attribute);
        }

        private static boolean isNumber(String text) {
            try {
                Double.parseDouble(text.trim());
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }

        private double numberOf(String text) {
            try {
                return Double.parseDouble(text.trim());
            } catch (NumberFormatException e) {
                throw error("Not a number: " + text);
            }
        }
    }
}
