package z.hol.model;

/**
 * An app that an AppTask downloads.
 */
public class SimpleApp {
}
