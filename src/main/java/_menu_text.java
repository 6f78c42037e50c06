/**
 * Plain holder of two public strings, node and handle_id, with no behaviour.
 */
class _menu_text {
	public String node, handle_id;

}
