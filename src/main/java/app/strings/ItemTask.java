/*
 * Uses an item by passing the wrapped template's id to World.useItem.
 */
package app.strings;

public final class ItemTask
	implements Task
{

	private final Template item;

	ItemTask(Template item)
	{
		this.item = item;
	}

	public final void execute()
	{
		World.useItem(item.id);
	}
}
