// Stand-in for the app's backend: the renderings (建筑表现, xgt/*). Each kind (types) has its filter menus, made from
// its records' values, and its images, filtered by the chosen menu values and paged; the image files are served too.
package cn.torrabex.backend;

import static cn.torrabex.backend.Table.map;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;

public final class XgtPart implements Part {
    /** the param a tab sends; the record's field it filters; the menu's key in the answer */
    private static final String[][] FILTERS = {
            {"JzLx", "jzlx", "jzLx"}, {"Jzfg", "jzfg", "jzfg"}, {"Jzcl", "jzcl", "jzcl"},
            {"Jzgjz", "gjz", "gjz"}, {"Dx", "dx", "dx"}, {"Dm", "dm", "dm"}};
    private static byte[] picture;

    @Override
    public void register(Routes routes, Store store) {
        store.load("xgt");
        Table xgt = store.table("xgt");

        // 菜单：该类效果图各筛选项的取值，“全部”在前
        routes.on("/app/newdata/xgt/xgt.ashx", req -> {
            List<Map<String, Object>> kind = xgt.where("types", req.param("types", ""));
            Map<String, Object> menus = new LinkedHashMap<>();
            for (String[] f : FILTERS) {
                Set<String> values = new LinkedHashSet<>(Collections.singletonList("全部"));
                for (Map<String, Object> r : kind) {
                    if (r.get(f[1]) != null) values.add(String.valueOf(r.get(f[1])));
                }
                menus.put(f[2], new ArrayList<>(values));
            }
            return map("data", Collections.singletonList(menus));
        });

        routes.on("/app/newdata/xgt/xgtImg.ashx", req -> {
            List<Map<String, Object>> found = xgt.filter(r -> {
                if (!req.param("types", "").equals(r.get("types"))) return false;
                for (String[] f : FILTERS) {
                    String v = req.param(f[0], "");
                    if (!v.isEmpty() && !v.equals(r.get(f[1]))) return false;
                }
                return true;
            });
            return map("allCount", String.valueOf(found.size()), "imgData", Table.page(found, req.intParam("page", 1), 20));
        });

        for (Map<String, Object> r : xgt.all()) {
            for (String img : new String[]{"smallImg", "bigImg"}) {
                String path = String.valueOf(r.get(img));
                routes.on("/admin/" + path, req -> new FileBody(path.substring(path.lastIndexOf('/') + 1), picture()));
            }
        }
    }

    /** One picture for every image path: a JPEG of noise, big enough that its download reports progress in steps. */
    private static synchronized byte[] picture() {
        if (picture == null) {
            BufferedImage img = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
            Random random = new Random(1);
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, random.nextInt(0x1000000));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "jpg", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            picture = out.toByteArray();
        }
        return picture;
    }
}
