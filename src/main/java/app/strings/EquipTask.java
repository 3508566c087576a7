/*
 * Selects the wrapped unit by id through Commands with false as the second argument, then puts
 * back the tab that was current.
 */
package app.strings;

public final class EquipTask implements Task {
    private final Unit unit;

    EquipTask(Unit unit) {
        this.unit = unit;
    }

    public final void execute() {
        // 保存当前标签页，操作完成后恢复
        Tab tab = TabView.getInstance().getTab(TabView.getInstance().currentIndex);
        Commands.getInstance().selectUnit(unit.id, false);
        TabView.getInstance().setTab(tab);
    }
}
