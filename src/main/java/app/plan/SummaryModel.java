package app.plan;

/**
 * Variable of an asset detail row; the layout reads nothing from it.
 */
public class SummaryModel {
}
