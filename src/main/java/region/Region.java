package region;

/** A place the user can pick as hometown or location. */
public final class Region {
    public final String name;

    public Region(String name) {
        this.name = name;
    }
}
