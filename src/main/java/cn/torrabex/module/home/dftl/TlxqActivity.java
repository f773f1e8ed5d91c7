/*
 * Reuses the parent screen's fetch-and-render flow for regulation article content, swapping in a
 * different endpoint through contentUrl.
 */
package cn.torrabex.module.home.dftl;

import cn.torrabex.module.home.jzgf.GfnrWebActivity;

/**
 * 地方条例条文内容：extras "title"（条例名称）、"id"（目录/条文 id）
 */
public class TlxqActivity extends GfnrWebActivity {

    @Override
    protected String contentUrl() {
        return "https://www.app-server.example/app/newdata/dftl/tlnr.ashx";
    }
}
