/*
 * Holds the settings that Renders draw calls read: face culling flags, a single colour or a colour
 * array, an offset/rotation/scale/pivot transform, a texture, stripe counts and shape sizes. Each
 * with-method sets one field and returns the same object, so options are built in one chain. The
 * colour-pattern methods pass this object to Renders generators and store the resulting array, so
 * the sizes and counts they may read must be set earlier in the chain; changing them later does
 * not rebuild the colours.
 */
package del.mod.dlib.ren;

import del.mod.dlib.types.DColor;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

public class RenderOptions
{
	// misc
		public boolean renderFrontFaces = true;
		public boolean renderBackFaces = true;

	// colors
		public boolean useMultiColor = false;
		/**
		 * Used together with useMultiColor; every pattern method sets both.
		 */
		public DColor[] colors;
		public DColor color;

	// transforms
		public Vec3 offset = new Vec3(0, 0, 0);
		public Vec3 rotationDegrees = new Vec3(0, 0, 0);
		public Vec3 scale = new Vec3(1, 1, 1);
		/**
		 * The defaults form the identity transform: no offset, no rotation, scale 1, pivot at the
		 * origin.
		 */
		public Vec3 pivot = new Vec3(0, 0, 0);

	// textures
		public ResourceLocation texture;

	// colors - sphere
		public int verticalStripes;
		public int horizontalStripes;

	// uses in cylinder and sphere
		public float radius;
		public float height;
		/**
		 * Radius, height, segments, minorRadius and the stripe counts stay 0 until set.
		 */
		public int segments;
		// torus
		public float minorRadius;

	// builder setters
		public RenderOptions withUseMultiColor(boolean v) { this.useMultiColor = v; return this; }
		public RenderOptions withColors(DColor[] v) { this.colors = v; return this; }
		/**
		 * Wraps the three colours in a new array, while the array overload stores the array it is
		 * given.
		 */
		public RenderOptions withColors(DColor v1, DColor v2, DColor v3) { this.colors = new DColor[]{v1, v2, v3}; return this; }
		public RenderOptions withColor(DColor v) { this.color = v; return this; }

		public RenderOptions withRenderFrontFaces(boolean v) { this.renderFrontFaces = v; return this; }
		public RenderOptions withRenderBackFaces(boolean v) { this.renderBackFaces = v; return this; }

		public RenderOptions withOffset(Vec3 v) { this.offset = v; return this; }
		public RenderOptions withOffset(double x, double y, double z) { this.offset = new Vec3(x, y, z); return this; }
		public RenderOptions withRotationDegrees(float x, float y, float z) { this.rotationDegrees = new Vec3(x, y, z); return this; }
		public RenderOptions withRotationDegrees(Vec3 v) { this.rotationDegrees = v; return this; }
		/**
		 * Uniform scale, the same factor on all three axes.
		 */
		public RenderOptions withScale(float s) { this.scale = new Vec3(s, s, s); return this; }
		public RenderOptions withScale(Vec3 s) { this.scale = s; return this; }
		public RenderOptions withPivot(Vec3 s) { this.pivot = s; return this; }
		public RenderOptions withPivot(double x, double y, double z) { this.pivot = new Vec3(x, y, z); return this; }
		public RenderOptions withPivot(float x, float y, float z) { this.pivot = new Vec3(x, y, z); return this; }

		public RenderOptions withTexture(ResourceLocation v) { this.texture = v; return this; }

		public RenderOptions withVerticalStripes(int v) { this.verticalStripes = v; return this; }
		public RenderOptions withHorizontalStripes(int v) { this.horizontalStripes = v; return this; }

		public RenderOptions withSegments(int v) { this.segments = v; return this; }

	// custom

		// uses in cylinder and sphere
		public RenderOptions withRadius(float v) { this.radius = v; return this; }
		public RenderOptions withMinorRadius(float v) { this.minorRadius = v; return this; }
		public RenderOptions withHeight(float v) { this.height = v; return this; }
	
		/**
		 * The pattern name and seed go straight to the generator, which also receives this object.
		 */
		public RenderOptions withColorsSphere(String patternType, long seed, DColor... colors)
		{
			this.colors = Renders.generateColorListSphere(colors, patternType, this, seed);
			this.useMultiColor = true;
			return this;
		}

		/**
		 * The colours are passed through without a count check; the four-colour variant below is
		 * the one that checks.
		 */
		public RenderOptions withColorsCylinderGradient6(DColor... colors)
		{
			this.colors = Renders.generateCylinderColors(colors, this);
			this.useMultiColor = true;
			return this;
		}

		public RenderOptions withColorsCylinderGradient4(DColor... colors)
		{
			if (colors == null || colors.length != 4)
			{
				throw new IllegalArgumentException("withColorsCylinderGradient4 - " +
					"baseColors must have exactly 4 colors: bottom center, " +
					"bottom edges + side bottom, side top + top edges, " +
					"top center");
			}

			// Expands four colours to six by repeating the middle two: with black, white, black,
			// white the generator gets black, white, white, black, black, white.
			DColor[] baseColors = new DColor[] 
			{
				colors[0], colors[1],
				colors[1], colors[2],
				colors[2], colors[3]
			};

			this.colors = Renders.generateCylinderColors(baseColors, this);
			this.useMultiColor = true;

			return this;
		}
}
