/*
 * Turns a string with inline tags into a styled SpannableStringBuilder. parser splits the input
 * with a regex into plain runs and tagged HTMLData segments and uses Jsoup to read each tag's
 * name, attributes and text. getHTMLText takes segments from HTMLParserUtils.parser and styles
 * each one by its node. The styles are: bold for strong, colour for em, a clickable link for a,
 * size, colour and style for font, per-character underline drawables for strongunderline, and
 * blurred text for span with class blur. Link clicks open screens from the top activity and report
 * the link text to an optional OnAClickListener. emColor and textSize must be set before
 * getHTMLText is called to take effect.
 */
package com.baidu.newbridge.utils.html;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.blur.BlurUtils;
import com.baidu.newbridge.utils.span.ImageSpanAlignCenter;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import org.jsoup.Jsoup;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HTMLParser {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Default colour for em segments with no color attribute, set to #FF1111 in the constructor.
     */
    public String emColor;
    /**
     * Size passed to the strongunderline drawables and the blur renderer; the constructor sets it
     * to 14.
     */
    public int textSize;

    /**
     * If the interceptor runs the constructor body and returns early, the default textSize and
     * emColor below are not assigned here.
     */
    public HTMLParser() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.textSize = 14;
        this.emColor = "#FF1111";
    }

    /**
     * Appends text rendered by BlurUtils.blurTextGauss on the top activity with size i and colour
     * #FFCCCCCC; empty or null text appends nothing.
     */
    private void appendBlurSpan(String str, SpannableStringBuilder spannableStringBuilder, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(65538, this, str, spannableStringBuilder, i) == null) {
            if (!TextUtils.isEmpty(str)) {
                spannableStringBuilder.append(BlurUtils.blurTextGauss(BaseFragActivity.getTopActivity(), str, i, "#FFCCCCCC", 15));
            }
        }
    }

    /**
     * Every styled or plain segment passes through here, so segments with empty or null text add
     * nothing to the builder.
     */
    private void appendContent(CharSequence charSequence, SpannableStringBuilder spannableStringBuilder) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65539, this, charSequence, spannableStringBuilder) == null) {
            if (!TextUtils.isEmpty(charSequence)) {
                spannableStringBuilder.append(charSequence);
            }
        }
    }

    /**
     * Only reached from a link whose attributes contain pid; it opens that id's detail screen and
     * then reports the link text.
     */
    private void openCompany(Map<String, String> map, OnAClickListener onAClickListener, HTMLData hTMLData, View view2) {
        String str = map.get("pid");
        ModuleHandler.openCompanyDetail(BaseFragActivity.getTopActivity(), str);
        traceClick(onAClickListener, hTMLData.getText());
    }

    /**
     * Used for links carrying personid; it opens the detail screen for that id and then reports
     * the link text.
     */
    private void openBoss(Map<String, String> map, OnAClickListener onAClickListener, HTMLData hTMLData, View view2) {
        String str = map.get("personid");
        ModuleHandler.openBossDetail(BaseFragActivity.getTopActivity(), str);
        traceClick(onAClickListener, hTMLData.getText());
    }

    /**
     * Used for links carrying hkid; it passes null as the third argument to
     * ModuleHandler.openHKCompanyDetail.
     */
    private void openHkCompany(Map<String, String> map, OnAClickListener onAClickListener, HTMLData hTMLData, View view2) {
        String str = map.get("hkid");
        ModuleHandler.openHKCompanyDetail(BaseFragActivity.getTopActivity(), str, null);
        traceClick(onAClickListener, hTMLData.getText());
    }

    /**
     * Routes to the "group" page with gid and uses the link text as groupName, so that page gets
     * the displayed name without another lookup.
     */
    private void openGroup(Map<String, String> map, HTMLData hTMLData, OnAClickListener onAClickListener, View view2) {
        String str = map.get("gid");
        BARouterModel bARouterModel = new BARouterModel("group");
        bARouterModel.addParams("gid", str);
        bARouterModel.addParams("groupName", hTMLData.getText());
        BARouter.start(BaseFragActivity.getTopActivity(), bARouterModel);
        traceClick(onAClickListener, hTMLData.getText());
    }

    /**
     * The url attribute value is handed unchanged to WebOpenAppRouter.jump.
     */
    private void jumpToUrl(Map<String, String> map, OnAClickListener onAClickListener, HTMLData hTMLData, View view2) {
        new WebOpenAppRouter().jump(BaseFragActivity.getTopActivity(), map.get("url"));
        traceClick(onAClickListener, hTMLData.getText());
    }

    /**
     * Reached only when no earlier link key matched, so the href value is the fallback target.
     */
    private void jumpToHref(Map<String, String> map, OnAClickListener onAClickListener, HTMLData hTMLData, View view2) {
        new WebOpenAppRouter().jump(BaseFragActivity.getTopActivity(), map.get("href"));
        traceClick(onAClickListener, hTMLData.getText());
    }

    /**
     * With a null listener a click still navigates; the listener only receives the link text.
     */
    private void traceClick(OnAClickListener onAClickListener, String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65551, this, onAClickListener, str) == null) {
            if (onAClickListener != null) {
                onAClickListener.onClick(str);
            }
        }
    }

    /**
     * Draws each character as its own image span, so the underline is built from pieces. The first
     * character is flagged left, the last right and the middle ones center; for example "abc"
     * gives a=left, b=center, c=right. A single character meets none of the three branches and
     * gets no flag.
     */
    public void appendStrongUnderline(String str, SpannableStringBuilder spannableStringBuilder, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(1048576, this, str, spannableStringBuilder, i) == null) {
            if (!TextUtils.isEmpty(str)) {
                char[] charArray = str.toCharArray();
                int length = charArray.length;
                int i2 = 0;
                for (char c : charArray) {
                    String valueOf = String.valueOf(c);
                    SpannableString spannableString = new SpannableString(valueOf);
                    StrongUnderlineDrawable strongUnderlineDrawable = new StrongUnderlineDrawable(NewBridgeApplication.context, valueOf, i, "#FF1E2024");
                    // The i2 != length - 1 test keeps a one-character string from being marked
                    // left.
                    if (i2 == 0 && i2 != length - 1) {
                        strongUnderlineDrawable.setLeft(true);
                    } else if (i2 != 0 && i2 == length - 1) {
                        strongUnderlineDrawable.setRight(true);
                    } else if (i2 != 0 && i2 != length - 1) {
                        strongUnderlineDrawable.setCenter(true);
                    }
                    // The span takes the drawable's own width and height, so the drawable, which
                    // draws the character itself, replaces the glyph.
                    ImageSpanAlignCenter imageSpanAlignCenter = new ImageSpanAlignCenter(strongUnderlineDrawable, strongUnderlineDrawable.getWidth(), strongUnderlineDrawable.getHeight());
                    imageSpanAlignCenter.setLeft(0);
                    // Text inserted at either edge does not take this span.
                    spannableString.setSpan(imageSpanAlignCenter, 0, valueOf.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(spannableString);
                    i2++;
                }
            }
        }
    }

    /**
     * Delegates with a null listener, so links still navigate but report no clicks.
     */
    public SpannableStringBuilder getHTMLText(String str) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048577, this, str)) != null) {
            return (SpannableStringBuilder) invokeL.objValue;
        }
        return getHTMLText(str, null);
    }

    /**
     * Splits str into ordered segments and never returns null; empty or null input gives an empty
     * list. The text between matches becomes plain segments. Trace "a<em>b</em>c": the match
     * starts at 1, so "a" is added, then node em with text b, and i becomes 11. "c" then becomes
     * the trailing segment, giving three items in all.
     */
    public List<HTMLData> parser(String str) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048579, this, str)) != null) {
            return (List) invokeL.objValue;
        }
        ArrayList arrayList = new ArrayList();
        if (TextUtils.isEmpty(str)) {
            return arrayList;
        }
        // Matches an opening tag, at least one character other than '>', and a closing tag, such
        // as <em>b</em>. Text containing '>' between the tags does not match, and the pattern is
        // compiled anew on each call.
        Matcher matcher = Pattern.compile("<[^>]+>[^>]+<[^>]+>").matcher(str);
        boolean found = false;
        int i = 0;
        while (matcher.find()) {
            found = true;
            try {
                int start = matcher.start();
                // The gap from the previous end i up to this match is added whenever the match is
                // not at index 0. For two tags back to back, that gap segment has empty text.
                if (start != 0) {
                    HTMLData hTMLData = new HTMLData();
                    hTMLData.setText(str.substring(i, start));
                    arrayList.add(hTMLData);
                }
                HTMLData hTMLData2 = new HTMLData();
                // Jsoup wraps the fragment in a document; the first child element of body supplies
                // the tag. If body has no child element, the raw matched text is kept as a plain
                // segment.
                Elements elements = Jsoup.parse(matcher.group()).body().children();
                if (!ListUtil.isEmpty(elements)) {
                    Element element = elements.get(0);
                    Attributes attributes = element.attributes();
                    if (attributes != null) {
                        List<Attribute> attributeList = attributes.asList();
                        if (!ListUtil.isEmpty(attributeList)) {
                            HashMap hashMap = new HashMap();
                            for (Attribute attr : attributeList) {
                                hashMap.put(attr.getKey(), attr.getValue());
                            }
                            hTMLData2.setAttribute(hashMap);
                        }
                    }
                    // node stays null when the tag name is empty or the literal "null".
                    if (!TextUtils.isEmpty(element.tagName()) && !"null".equals(element.tagName())) {
                        hTMLData2.setNode(element.tagName());
                    }
                    hTMLData2.setText(element.text());
                } else {
                    hTMLData2.setText(matcher.group());
                }
                arrayList.add(hTMLData2);
                i = matcher.end();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e2) {
                e2.printStackTrace();
            }
        }
        // With no match the whole string becomes one plain segment; otherwise any text after the
        // last match becomes a final plain segment.
        if (!found) {
            HTMLData hTMLData3 = new HTMLData();
            hTMLData3.setText(str);
            arrayList.add(hTMLData3);
        } else if (i != str.length()) {
            HTMLData hTMLData4 = new HTMLData();
            hTMLData4.setText(str.substring(i));
            arrayList.add(hTMLData4);
        }
        return arrayList;
    }

    /**
     * Read only when getHTMLText styles an em segment, so it must be set before that call.
     */
    public void setEmColor(String emColor) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, emColor) == null) {
            this.emColor = emColor;
        }
    }

    /**
     * Used by the strongunderline and blur segments of later getHTMLText calls.
     */
    public void setTextSize(int textSize) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048581, this, textSize) == null) {
            this.textSize = textSize;
        }
    }

    /**
     * Appends segments in order, choosing a style by node name; a null or unknown node appends the
     * text unstyled. An empty or null segment list gives an empty builder.
     */
    public SpannableStringBuilder getHTMLText(String str, OnAClickListener onAClickListener) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048578, this, str, onAClickListener)) != null) {
            return (SpannableStringBuilder) invokeLL.objValue;
        }
        List<HTMLData> parser = HTMLParserUtils.parser(str);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (!ListUtil.isEmpty(parser)) {
            for (HTMLData hTMLData : parser) {
                Map<String, String> attribute = hTMLData.getAttribute();
                if ("strong".equals(hTMLData.getNode())) {
                    // A textsize attribute is read as dp, converted to px and applied along with
                    // style 1, the value of Typeface.BOLD.
                    if (attribute != null && attribute.containsKey("textsize")) {
                        appendContent(SpanStringUtils.getStyleString(hTMLData.getText(), ScreenUtil.dip2px(NumberUtils.parserInt(attribute.get("textsize"))), 1), spannableStringBuilder);
                    } else {
                        appendContent(SpanStringUtils.getStyleString(hTMLData.getText(), 1), spannableStringBuilder);
                    }
                } else if ("em".equals(hTMLData.getNode())) {
                    String str2 = this.emColor;
                    // A color attribute on the tag overrides emColor for this segment only.
                    if (attribute != null && attribute.containsKey("color")) {
                        str2 = attribute.get("color");
                    }
                    appendContent(SpanStringUtils.getString(hTMLData.getText(), str2), spannableStringBuilder);
                } else if ("a".equals(hTMLData.getNode())) {
                    // The first key found, in the order pid, personid, hkid, gid, url, href,
                    // decides the action, so an a tag with both url and pid opens by pid. Every
                    // link is coloured #1C5BFF. Each lambda captures this segment's attribute map
                    // and reads the id when clicked.
                    if (attribute != null && attribute.containsKey("pid")) {
                        appendContent(SpanStringUtils.getClickSpan(hTMLData.getText(), "#1C5BFF", view -> openCompany(attribute, onAClickListener, hTMLData, view)), spannableStringBuilder);
                    } else if (attribute != null && attribute.containsKey("personid")) {
                        appendContent(SpanStringUtils.getClickSpan(hTMLData.getText(), "#1C5BFF", view -> openBoss(attribute, onAClickListener, hTMLData, view)), spannableStringBuilder);
                    } else if (attribute != null && attribute.containsKey("hkid")) {
                        appendContent(SpanStringUtils.getClickSpan(hTMLData.getText(), "#1C5BFF", view -> openHkCompany(attribute, onAClickListener, hTMLData, view)), spannableStringBuilder);
                    } else if (attribute != null && attribute.containsKey("gid")) {
                        appendContent(SpanStringUtils.getClickSpan(hTMLData.getText(), "#1C5BFF", view -> openGroup(attribute, hTMLData, onAClickListener, view)), spannableStringBuilder);
                    } else if (attribute != null && attribute.containsKey("url")) {
                        appendContent(SpanStringUtils.getClickSpan(hTMLData.getText(), "#1C5BFF", view -> jumpToUrl(attribute, onAClickListener, hTMLData, view)), spannableStringBuilder);
                    } else if (attribute != null && attribute.containsKey("href")) {
                        appendContent(SpanStringUtils.getClickSpan(hTMLData.getText(), "#1C5BFF", view -> jumpToHref(attribute, onAClickListener, hTMLData, view)), spannableStringBuilder);
                    } else {
                        appendContent(hTMLData.getText(), spannableStringBuilder);
                    }
                } else if ("font".equals(hTMLData.getNode())) {
                    Map<String, String> attribute2 = hTMLData.getAttribute();
                    // Styles only when ListUtil reports the map non-empty. A missing size or color
                    // is passed on as null to the parsing and span helpers.
                    if (!ListUtil.isEmpty(attribute2)) {
                        String str3 = attribute2.get("size");
                        String str4 = attribute2.get("color");
                        String str5 = attribute2.get("style");
                        // Any other or missing style gives NORMAL.
                        int i = Typeface.BOLD;
                        // For example style="bold_italic" selects Typeface.BOLD_ITALIC.
                        if (!"bold".equals(str5)) {
                            if ("italic".equals(str5)) {
                                i = Typeface.ITALIC;
                            } else if ("bold_italic".equals(str5)) {
                                i = Typeface.BOLD_ITALIC;
                            } else {
                                i = Typeface.NORMAL;
                            }
                        }
                        appendContent(SpanStringUtils.getStyleString(hTMLData.getText(), ScreenUtil.dip2px(NumberUtils.parserInt(str3)), str4, i), spannableStringBuilder);
                    } else {
                        appendContent(hTMLData.getText(), spannableStringBuilder);
                    }
                } else if ("strongunderline".equals(hTMLData.getNode())) {
                    // Uses the parser's textSize, not a tag attribute, for each underline
                    // drawable.
                    appendStrongUnderline(hTMLData.getText(), spannableStringBuilder, this.textSize);
                } else if ("span".equals(hTMLData.getNode())) {
                    if (hTMLData.getAttribute() != null && hTMLData.getAttribute().containsKey("class")) {
                        // Only a class equal to "blur" is blurred; any other class value falls
                        // back to plain text.
                        if (StringUtil.isEquals(hTMLData.getAttribute().get("class"), "blur")) {
                            appendBlurSpan(hTMLData.getText(), spannableStringBuilder, this.textSize);
                        } else {
                            appendContent(hTMLData.getText(), spannableStringBuilder);
                        }
                    } else {
                        appendContent(hTMLData.getText(), spannableStringBuilder);
                    }
                } else {
                    appendContent(hTMLData.getText(), spannableStringBuilder);
                }
            }
        }
        // The builder is new on every call, so results from separate calls never share spans.
        return spannableStringBuilder;
    }
}
