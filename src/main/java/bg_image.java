/**
 * Plain holder of four public strings: text, bg_img, value and allign.
 */
class bg_image {
	public String text, bg_img, value, allign;

}
