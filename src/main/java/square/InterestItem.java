package square;

/** An interest on the video flavour's square page; InterestListActivity lists its users under its title. */
public class InterestItem {
    public final String title;

    public InterestItem(String title) {
        this.title = title;
    }
}
