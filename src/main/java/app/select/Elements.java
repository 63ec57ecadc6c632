package app.select;

import app.nodes.HtmlElement;

import java.util.ArrayList;

/** The elements a selector picked, in page order. */
public final class Elements extends ArrayList<HtmlElement> {
}
