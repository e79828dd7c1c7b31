package com.by.yuquan.base;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.HashMap;

/**
 * Reads a flat XML document into a map of element name to its text, e.g. the web-bundle
 * version file {@code <xml><version>3</version><info>..</info></xml>}.
 */
public class XmlUtils {

    public static HashMap parseXMLWithPull(String xml) throws Exception {
        HashMap<String, String> map = new HashMap<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        int eventType = parser.getEventType();
        String name = null;
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                name = parser.getName();
            } else if (eventType == XmlPullParser.TEXT && name != null && !parser.isWhitespace()) {
                map.put(name, parser.getText());
            } else if (eventType == XmlPullParser.END_TAG) {
                name = null;
            }
            eventType = parser.next();
        }
        return map;
    }
}
