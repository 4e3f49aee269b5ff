/*
 * Runs each check strategy against small HTML pages parsed by the Html helper and asserts the
 * boolean that each check returns. Most tests build one strategy, pick elements in document order
 * with element or elements, and pass the check its parameters as strings. A few tests call methods
 * specific to one strategy instead: isRoleSupported, checkViolation or checkForViolation. Two
 * tests cover node types: every element strategy must reject a text node with
 * IncorrectNodeTypeException, and the XPath strategy must accept only the document node.
 */
package com.seltalor.accessinsight;

import static com.seltalor.accessinsight.Html.element;
import static com.seltalor.accessinsight.Html.elements;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.seltalor.accessinsight.exception.IncorrectNodeTypeException;
import com.seltalor.accessinsight.strategy.CheckStrategy;
import com.seltalor.accessinsight.strategy.concrete.*;

import java.util.List;

import net.sourceforge.pmd.lang.html.ast.ASTHtmlDocument;
import net.sourceforge.pmd.lang.html.ast.ASTHtmlElement;
import net.sourceforge.pmd.lang.html.ast.ASTHtmlTextNode;
import org.junit.jupiter.api.Test;

class StrategiesTest {

    @Test
    void ambiguousValueNeedsAnotherElementWithTheSameValueAndNoSharedContext() throws Exception {
        // In document order, links 0 and 1 have labels that differ only in case and have different
        // hrefs. Links 2 and 3 share both the label "Home" and the href "/". Link 4 is the only
        // "Help". The img repeats the label "Edit" but is not an a element.
        String page = "<a aria-label=\"Edit\" href=\"/a\">e</a><a aria-label=\"edit\" href=\"/b\">e</a>"
            + "<a aria-label=\"Home\" href=\"/\">h</a><a aria-label=\"Home\" href=\"/\">h</a>"
            + "<a aria-label=\"Help\" href=\"/help\">?</a><img src=\"a.png\" aria-label=\"Edit\">";
        List<ASTHtmlElement> links = elements(page, "a");
        AmbiguousValuesStrategy strategy = new AmbiguousValuesStrategy();
        // Link 0 is expected to be flagged. Its only other a element with a matching label is link
        // 1, which differs only in case and points to a different href.
        assertTrue(strategy.check(links.get(0), "a", "aria-label", "href"));
        // The two "Home" links also share href "/", which is named here as context, so the test
        // expects the pair not to be flagged.
        assertFalse(strategy.check(links.get(2), "a", "aria-label", "href"));
        assertFalse(strategy.check(links.get(4), "a", "aria-label", "href"));
        assertFalse(strategy.check(links.get(4), "a", "aria-label"));
        // With no context attribute named, the same two "Home" links are expected to count as
        // ambiguous.
        assertTrue(strategy.check(links.get(2), "a", "aria-label"));
        // The img carries a label that is also used elsewhere, but it is not the a element named
        // by the tag parameter, so the check returns false.
        assertFalse(strategy.check(element(page, "img"), "a", "aria-label"));
    }

    @Test
    void attributeHasValueComparesExactly() throws Exception {
        ASTHtmlElement button = element("<button type=\"submit\">Go</button>", "button");
        AttributeHasValueStrategy strategy = new AttributeHasValueStrategy();
        assertTrue(strategy.check(button, "type", "submit"));
        // The value "Submit" differs only in case and fails, and a missing attribute returns false
        // rather than throwing.
        assertFalse(strategy.check(button, "type", "Submit"));
        assertFalse(strategy.check(button, "name", "submit"));
    }

    @Test
    void attributeValueLengthIsExactWithTwoParametersAndARangeWithThree() throws Exception {
        ASTHtmlElement input = element("<input aria-label=\"Name\">", "input");
        AttributeValueLengthStrategy strategy = new AttributeValueLengthStrategy();
        // "Name" has four characters, so an exact length of 4 passes and 3 fails.
        assertTrue(strategy.check(input, "aria-label", "4"));
        assertFalse(strategy.check(input, "aria-label", "3"));
        assertTrue(strategy.check(input, "aria-label", "3", "4"));
        assertFalse(strategy.check(input, "aria-label", "4", "10"));
        // A missing attribute fails both forms, even when the length asked for is 0 or the range
        // starts at 0.
        assertFalse(strategy.check(input, "alt", "0"));
        assertFalse(strategy.check(input, "alt", "0", "10"));
    }

    @Test
    void attributeValueMatchesTheWholeValue() throws Exception {
        List<ASTHtmlElement> inputs = elements("<input maxlength=\"12\"><input maxlength=\"12a\">", "input");
        AttributeValueMatchesStrategy strategy = new AttributeValueMatchesStrategy();
        assertTrue(strategy.check(inputs.get(0), "maxlength", "\\d+"));
        // "12a" fails because \d+ has to cover the whole value and not just a prefix. A missing
        // size attribute fails even against .*.
        assertFalse(strategy.check(inputs.get(1), "maxlength", "\\d+"));
        assertFalse(strategy.check(inputs.get(0), "size", ".*"));
    }

    @Test
    void childElementExistsOnlyAsADirectChild() throws Exception {
        ASTHtmlElement list = element("<ul><li>one</li></ul>", "ul");
        ASTHtmlElement wrapped = element("<ul><div><li>one</li></div></ul>", "ul");
        ChildElementExistsStrategy strategy = new ChildElementExistsStrategy();
        // The li counts only when it sits directly under the ul. Wrapping it in a div makes the
        // check fail.
        assertTrue(strategy.check(list, "li"));
        assertFalse(strategy.check(wrapped, "li"));
        assertFalse(strategy.check(list, "ol"));
    }

    @Test
    void childElementExistsWithAParentNamePassesOtherElements() throws Exception {
        ASTHtmlElement wrapped = element("<ul><div><li>one</li></div></ul>", "ul");
        ChildElementExistsStrategy strategy = new ChildElementExistsStrategy();
        // The ol case passes this same page untouched, so the false result here shows that "UL" is
        // taken to name this ul element despite the case difference.
        assertFalse(strategy.check(wrapped, "UL", "li"));
        assertTrue(strategy.check(wrapped, "ol", "li"));
    }

    @Test
    void duplicateAttributeValueLooksAtTheWholeDocument() throws Exception {
        DuplicateAttributeValueStrategy strategy = new DuplicateAttributeValueStrategy();
        String twice = "<label for=\"x\">A</label><div><label for=\"x\">B</label></div>";
        String distinct = "<label for=\"x\">A</label><label for=\"X\">B</label>";
        // The second label is nested in a div and still counts, so the whole document is searched.
        // "x" and "X" are treated as distinct values.
        assertTrue(strategy.check(element(twice, "label"), "label", "for"));
        assertFalse(strategy.check(element(distinct, "label"), "label", "for"));
    }

    @Test
    void elementByNameHasTheAttributesAfterTheTagName() throws Exception {
        String page = "<img src=\"logo.png\" alt=\"Logo\" /><img src=\"deco.png\" /><div alt=\"x\"></div>";
        List<ASTHtmlElement> imgs = elements(page, "img");
        ElementByNameHasAttributeStrategy strategy = new ElementByNameHasAttributeStrategy();
        assertTrue(strategy.check(imgs.get(0), "img", "alt"));
        assertFalse(strategy.check(imgs.get(1), "img", "alt"));
        // A div with alt fails because the check only applies to elements with the tag name given
        // first.
        assertFalse(strategy.check(element(page, "div"), "img", "alt"));
    }

    @Test
    void exclusiveAttributeStandsOnlyOnAllowedElements() throws Exception {
        String page = "<table><tr><td headers=\"h\">1</td></tr></table><div headers=\"h\"></div><p>x</p>";
        ExclusiveAttributeStrategy strategy = new ExclusiveAttributeStrategy();
        // headers is allowed on td and violates on div. A p without the attribute passes.
        assertTrue(strategy.check(element(page, "td"), "headers", "td", "th"));
        assertFalse(strategy.check(element(page, "div"), "headers", "td", "th"));
        assertTrue(strategy.check(element(page, "p"), "headers", "td", "th"));
    }

    @Test
    void hasParentTagNamesTheParentElement() throws Exception {
        HasParentTagStrategy strategy = new HasParentTagStrategy();
        ASTHtmlElement item = element("<ul><li>one</li></ul>", "li");
        // The parent may match any one of the listed names.
        assertTrue(strategy.check(item, "ul", "ol"));
        assertFalse(strategy.check(item, "div"));
        // Index 1 is the inner div, whose parent is a div.
        assertTrue(strategy.check(elements("<div><div>x</div></div>", "div").get(1), "div"));
    }

    @Test
    void hasAttributesNeedsEveryNamedAttribute() throws Exception {
        ASTHtmlElement img = element("<img src=\"a.png\" alt=\"A\">", "img");
        HasAttributesStrategy strategy = new HasAttributesStrategy();
        assertTrue(strategy.check(img, "src", "alt"));
        // A single missing name, here title, fails the whole check.
        assertFalse(strategy.check(img, "src", "alt", "title"));
    }

    @Test
    void mustNotHaveAttributeName() throws Exception {
        ASTHtmlElement div = element("<div tabindex=\"1\">x</div>", "div");
        MustNotHaveAttributeNameStrategy strategy = new MustNotHaveAttributeNameStrategy();
        // Returns false when the forbidden attribute is present and true when it is absent.
        assertFalse(strategy.check(div, "tabindex"));
        assertTrue(strategy.check(div, "accesskey"));
    }

    @Test
    void xpathPassesOnlyForTheDocument() throws Exception {
        ASTHtmlDocument document = Html.parse("<p>x</p>");
        XPathStrategy strategy = new XPathStrategy();
        assertTrue(strategy.check(document));
        ASTHtmlElement p = document.descendants(ASTHtmlElement.class).first();
        // The message has to name ASTHtmlDocument as the expected type.
        IncorrectNodeTypeException e = assertThrows(IncorrectNodeTypeException.class, () -> strategy.check(p));
        assertTrue(e.getMessage().contains(ASTHtmlDocument.class.getName()));
    }

    @Test
    void elementStrategiesRefuseATextNode() {
        // The text "hello" is the first child of the p.
        ASTHtmlTextNode text = element("<p>hello</p>", "p").firstChild(ASTHtmlTextNode.class);
        List<CheckStrategy> strategies = List.of(new AmbiguousValuesStrategy(), new AttributeHasValueStrategy(),
            new AttributeValueLengthStrategy(), new AttributeValueMatchesStrategy(), new ChildElementExistsStrategy(),
            new DuplicateAttributeValueStrategy(), new ElementByNameHasAttributeStrategy(),
            new ExclusiveAttributeStrategy(), new HasAttributesStrategy(), new HasParentTagStrategy(),
            new MustNotHaveAttributeNameStrategy());
        for (CheckStrategy strategy : strategies) {
            // The strategy's simple name is passed as the assertion message, so a failure shows
            // which strategy let the text node through.
            IncorrectNodeTypeException e = assertThrows(IncorrectNodeTypeException.class,
                () -> strategy.check(text, "p", "a", "1"), strategy.getClass().getSimpleName());
            // The message is the exact text built by the IncorrectNodeTypeException constructor,
            // with the expected class first and the actual class second.
            assertEquals("Expected a node of type " + ASTHtmlElement.class.getName() + " but got "
                + ASTHtmlTextNode.class.getName(), e.getMessage());
        }
    }

    @Test
    void roleSupportedTakesOneExactRoleToken() {
        List<ASTHtmlElement> divs = elements(
            "<div role=\"button\"></div><div role=\"Button\"></div><div role=\"button link\"></div><div></div>", "div");
        CoreAccessibilityApiRoleStrategy strategy = new CoreAccessibilityApiRoleStrategy();
        // Only the exact lowercase single token is supported. "Button", the two tokens "button
        // link", and a div with no role all fail.
        assertTrue(strategy.isRoleSupported(divs.get(0).getAttribute("role")));
        assertFalse(strategy.isRoleSupported(divs.get(1).getAttribute("role")));
        assertFalse(strategy.isRoleSupported(divs.get(2).getAttribute("role")));
        assertFalse(strategy.isRoleSupported(divs.get(3).getAttribute("role")));
    }

    @Test
    void tableRoleNeedsAChildWithATableRole() {
        // In document order: 0 is the first table, 1 its row, 2 the table holding only a span, 3
        // the "TABLE" div, and 4 navigation. The span is not a div, so it takes no index.
        List<ASTHtmlElement> divs = elements("<div role=\"table\"><div role=\"row\"><span role=\"cell\">1</span></div></div>"
            + "<div role=\"table\"><span>no rows</span></div><div role=\"TABLE\"></div><div role=\"navigation\"></div>", "div");
        ARIATableGridChildrenCheckStrategy strategy = new ARIATableGridChildrenCheckStrategy();
        // true means a violation. Table 0 has a child with the role row and passes. Table 2 has no
        // child with a table role and fails.
        assertFalse(strategy.checkViolation(divs.get(0)));
        assertTrue(strategy.checkViolation(divs.get(2)));
        // The "TABLE" div has no children and is also expected to be a violation. navigation is
        // not a table role and is left alone.
        assertTrue(strategy.checkViolation(divs.get(3)));
        assertFalse(strategy.checkViolation(divs.get(4)));
    }

    @Test
    void oneNamerOneDescriberFailsOnTwoOfOneKind() {
        List<ASTHtmlElement> imgs = elements("<img alt=\"A\" aria-label=\"A\"><img aria-label=\"A\" title=\"T\">"
            + "<img title=\"T\" aria-describedby=\"d\">", "img");
        OneNamerOneDescriberStrategy strategy = new OneNamerOneDescriberStrategy();
        // alt and aria-label are two namers, and title with aria-describedby are two describers,
        // so images 0 and 2 violate. Image 1 has one of each.
        assertTrue(strategy.checkForViolation(imgs.get(0)));
        assertFalse(strategy.checkForViolation(imgs.get(1)));
        assertTrue(strategy.checkForViolation(imgs.get(2)));
    }
}
