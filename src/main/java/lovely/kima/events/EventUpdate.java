package lovely.kima.events;

public class EventUpdate {
}
