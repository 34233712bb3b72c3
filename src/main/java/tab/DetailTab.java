package tab;

/**
 * A page of the plan details; the type tells which tab it fills (the diary page answers 2).
 */
public interface DetailTab {
    int getTabType();
}
