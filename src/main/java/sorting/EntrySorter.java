package sorting;

/**
 * Sorts map entries; app.sort.EntryValueComparator orders them by value.
 */
public class EntrySorter {
}
