package events;

/**
 * An action that a screen hands to its LoadView.
 */
public class ActionEvent {
}
