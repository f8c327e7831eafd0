package app.constraints;

/**
 * Declares no members; subclasses inherit nothing beyond Object.
 */
public abstract class ConstraintBase {
}
