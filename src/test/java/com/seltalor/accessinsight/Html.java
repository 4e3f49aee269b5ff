package com.seltalor.accessinsight;

import java.util.List;

import net.sourceforge.pmd.lang.LanguageProcessorRegistry;
import net.sourceforge.pmd.lang.ast.Parser.ParserTask;
import net.sourceforge.pmd.lang.ast.SemanticErrorReporter;
import net.sourceforge.pmd.lang.document.TextDocument;
import net.sourceforge.pmd.lang.html.HtmlLanguageModule;
import net.sourceforge.pmd.lang.html.ast.ASTHtmlDocument;
import net.sourceforge.pmd.lang.html.ast.ASTHtmlElement;
import net.sourceforge.pmd.lang.html.ast.HtmlParser;

/** Test helper: parses an HTML string with PMD's own HTML parser. */
public final class Html {

    private Html() {
    }

    public static ASTHtmlDocument parse(String html) {
        HtmlLanguageModule language = HtmlLanguageModule.getInstance();
        LanguageProcessorRegistry registry = LanguageProcessorRegistry.singleton(
            language.createProcessor(language.newPropertyBundle()));
        TextDocument document = TextDocument.readOnlyString(html, language.getDefaultVersion());
        return new HtmlParser().parse(new ParserTask(document, SemanticErrorReporter.noop(), registry));
    }

    /** The elements named {@code tag} in the parsed page, in document order. */
    public static List<ASTHtmlElement> elements(String html, String tag) {
        return parse(html).descendants(ASTHtmlElement.class)
            .filter(element -> element.getNodeName().equals(tag)).toList();
    }

    /** The first element named {@code tag} in the parsed page. */
    public static ASTHtmlElement element(String html, String tag) {
        return elements(html, tag).get(0);
    }
}
