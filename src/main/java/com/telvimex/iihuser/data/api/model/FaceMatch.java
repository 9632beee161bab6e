/*
 * Request body extending UserRequest that carries a face_type string and a list of ImageFileBean
 * entries, each pairing one image string with its image_type.
 */
package com.telvimex.iihuser.data.api.model;

import java.util.List;

public class FaceMatch extends UserRequest {


	public String face_type;


	public List<ImageFileBean> imageFile;

	public String getFace_type() {
		return face_type;
	}

	public List<ImageFileBean> getImageFile() {
		return imageFile;
	}

	public void setFace_type(String face_type) {
		this.face_type = face_type;
	}

	public void setImageFile(List<ImageFileBean> imageFile) {
		this.imageFile = imageFile;
	}


	/**
	 * One entry of the imageFile list; image and image_type are stored as given, with no check
	 * that they agree with each other.
	 */
	public static class ImageFileBean {

		public String image;
		public String image_type;


		public String getImage() {
			return image;
		}

		public String getImage_type() {
			return image_type;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public void setImage_type(String image_type) {
			this.image_type = image_type;
		}
	}

}
