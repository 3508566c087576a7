/*
 * Runs a three-step flow on the shared input dialog: step 1 prefills the saved name or a default,
 * step 2 saves a non-blank trimmed name and asks for the interval, and step 3 parses it, using 5
 * when it isn't a number, stores it and continues. A blank name leaves the dialog as it is.
 */
package app.text;

public final class NameInputAction implements Action {
private final byte step;
private String input;

public NameInputAction(final byte step) {
this.step = step;
}

public final void execute() {
switch (this.step) {
case 2: {
this.input = Gui.inputDialog.box.text.trim();
if (this.input.length() > 0) {
Util.saveString(Settings.nameKey, this.input);
Gui.inputDialog.showConfirm(StringTables.gridNine[0][8], new NameInputAction((byte)3), 1);
Gui.inputDialog.box.setText(Integer.toString(Settings.interval));
}
break;
}
case 1: {
this.input = Util.loadString(Settings.nameKey);
if (this.input == null || this.input.length() == 0) {
this.input = StringTables.gridNine[0][5];
}
Gui.inputDialog.showConfirm(StringTables.gridNine[0][2], new NameInputAction((byte)2), 0);
Gui.inputDialog.box.setText(this.input);
break;
}
case 3: {
int interval;
try {
interval = Integer.parseInt(Gui.inputDialog.box.text);
}
catch (NumberFormatException ex) {
interval = 5;
}
Settings.setInterval(interval);
Gui.showMessage(StringTables.gridNine[0][9]);
new ContinueAction().execute();
break;
}
}
}
}
