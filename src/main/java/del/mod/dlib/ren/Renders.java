/*
 * Provides static helpers that draw colored or textured triangles, quads, spheres, cylinders,
 * disks and tori, plus the transform, interpolation and color-array math they rely on. Each draw
 * method copies baseMat, right-multiplies a matrix from createTransformMatrix, sets blend, depth
 * and shader state, writes front-face vertices and then back-face vertices with the winding
 * reversed, calls tess.m_85914_() and disables blend. Multi-color arrays are read one entry per
 * emitted vertex in emission order. generateColorListSphere and generateCylinderColors fill arrays
 * in the order renderSphereColor and renderCylinderColor read them. The static
 * ignoreWarningExceptions flag is shared by all callers.
 */
package del.mod.dlib.ren;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import del.mod.dlib.types.DColor;

import java.util.Random;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Holds no instance state; every member is static, and the only mutable field is
 * ignoreWarningExceptions.
 */
public class Renders {
    
    /**
     * Only renderTriangleColor reads this flag. When it is true, a colors array longer than three
     * is accepted and the entries after index 2 are ignored; fewer than three still throws.
     * Because the field is public and static, a change affects every later call from any caller.
     */
    public static boolean ignoreWarningExceptions = false;

    /**
     * Builds offset·pivot·Rx·Ry·Rz·scale·(−pivot). A point is first moved by −pivot, then scaled,
     * then rotated about Z, then Y, then X (angles in degrees), then moved back by pivot and
     * finally shifted by offset, so rotation and scale act around the pivot. Example: pivot
     * (1,0,0), rotation (0,0,90), unit scale and zero offset take (2,0,0) to (1,0,0), then to
     * (0,1,0) after the rotation, then to (1,1,0).
     */
    public static Matrix4f createTransformMatrix(Vector3f offset, Vector3f rotation, Vector3f scale, Vector3f pivot) {
        return new Matrix4f()
                .identity()
                .translate(offset)
                .translate(pivot)
                .rotateX((float) Math.toRadians(rotation.x))
                .rotateY((float) Math.toRadians(rotation.y))
                .rotateZ((float) Math.toRadians(rotation.z))
                .scale(scale)
                .translate(new Vector3f(pivot).negate());
    }
    /**
     * Builds the same product as the Vector3f overload. The angles come from f_82479_, f_82480_
     * and f_82481_ of rotation, for X, Y and Z in that order, and offset, pivot and scale are
     * passed through m_252839_(). All draw methods in this class call this overload.
     */
    public static Matrix4f createTransformMatrix(Vec3 offset, Vec3 rotation, Vec3 scale, Vec3 pivot) {
        return new Matrix4f()
                .identity()
                .translate(offset.m_252839_())
                .translate(pivot.m_252839_())
                .rotateX((float) Math.toRadians(rotation.f_82479_))
                .rotateY((float) Math.toRadians(rotation.f_82480_))
                .rotateZ((float) Math.toRadians(rotation.f_82481_))
                .scale(scale.m_252839_())
                .translate(new Vector3f(pivot.m_252839_()).negate());
    }
    
    /**
     * Linearly blends each axis from f_19790_, f_19791_, f_19792_ toward m_20185_(), m_20186_(),
     * m_20189_(). partialTicks 0 returns the first set and 1 returns the second; values outside
     * 0..1 extrapolate. Example: f_19790_ = 10, m_20185_() = 12 and partialTicks 0.25 give x = 10
     * + 2 * 0.25 = 10.5.
     */
    public static Vec3 getSmoothedPlayerPos(LocalPlayer player, float partialTicks) {
        double x = player.f_19790_ + (player.m_20185_() - player.f_19790_) * partialTicks;
        double y = player.f_19791_ + (player.m_20186_() - player.f_19791_) * partialTicks;
        double z = player.f_19792_ + (player.m_20189_() - player.f_19792_) * partialTicks;
        return new Vec3(x, y, z);
    }
    /**
     * Subtracts the vertical step m_20186_() − f_19791_ from m_20192_() to get a starting value,
     * then blends from that value to m_20192_() by partialTicks. Example: m_20192_() = 1.62,
     * m_20186_() = 65 and f_19791_ = 64 give a start of 0.62, and partialTicks 0.5 returns 0.62 +
     * 1.0 * 0.5 = 1.12.
     */
    public static double estimateSmoothedEyeHeight(LocalPlayer player, float partialTicks) {
        double eyeHeightNew = player.m_20192_();
        double eyeHeightOldApprox = eyeHeightNew - (player.m_20186_() - player.f_19791_);
        return eyeHeightOldApprox + (eyeHeightNew - eyeHeightOldApprox) * partialTicks;
    }
    /**
     * x and z match getSmoothedPlayerPos, and y adds estimateSmoothedEyeHeight computed with the
     * same partialTicks to m_20186_(), the height that estimate is measured from.
     */
    public static Vec3 getSmoothedPlayerEyePos(LocalPlayer player, float partialTicks) {
        double x = player.f_19790_ + (player.m_20185_() - player.f_19790_) * partialTicks;
        // After substituting the estimate, y simplifies to f_19791_ + (m_20186_() − f_19791_) *
        // partialTicks + m_20192_(), which is the blended y of getSmoothedPlayerPos plus
        // m_20192_(). With m_20192_() = 1.62, m_20186_() = 65, f_19791_ = 64 and partialTicks 0.5,
        // this gives 65 + 1.12 = 66.12 = 64.5 + 1.62.
        double y = player.m_20186_() + estimateSmoothedEyeHeight(player, partialTicks);
        double z = player.f_19792_ + (player.m_20189_() - player.f_19792_) * partialTicks;
        return new Vec3(x, y, z);
    }
    /**
     * Applies the same per-axis blend to any pair of positions: partialTicks 0 returns oldPos's
     * components and 1 returns newPos's. The result is built in a new Vec3, and neither argument
     * is written.
     */
    public static Vec3 getSmoothedPos(Vec3 oldPos, Vec3 newPos, float partialTicks) {
        double x = oldPos.f_82479_ + (newPos.f_82479_ - oldPos.f_82479_) * partialTicks;
        double y = oldPos.f_82480_ + (newPos.f_82480_ - oldPos.f_82480_) * partialTicks;
        double z = oldPos.f_82481_ + (newPos.f_82481_ - oldPos.f_82481_) * partialTicks;
        return new Vec3(x, y, z);
    }

    /**
     * Builds the array renderSphereColor reads when useMultiColor is set. It holds one color per
     * latitude/longitude cell, repeated for every vertex of each enabled face, so for the same
     * options its length equals the requiredColorsLength that renderSphereColor checks. Cells are
     * filled latitude-major, matching the draw loop, so each cell's 6 or 12 entries line up with
     * that cell's emitted vertices.
     */
    public static DColor[] generateColorListSphere(
        DColor[] baseColors,
        String pattern,
        RenderOptions options,
        long seed
    ) {
        if (baseColors == null || baseColors.length == 0) {
            throw new IllegalArgumentException("Base colors array cannot be empty");
        }
        if (pattern == null) {
            throw new IllegalArgumentException("Pattern cannot be null");
        }
        // Matching is case-insensitive. "vertical", "horizontal" and "random" match anywhere in
        // the string, while "diagonal" and "diagonal_inv" must be the whole string. The if-chain
        // below checks random first, then vertical, horizontal, diagonal and diagonal_inv, so
        // "random_vertical" is treated as random and "vertical_horizontal" as vertical.
        pattern = pattern.toLowerCase();
        
        boolean vertical = pattern.contains("vertical");
        boolean horizontal = pattern.contains("horizontal");
        boolean diagonal = pattern.equals("diagonal");
        boolean diagonalInv = pattern.equals("diagonal_inv");
        boolean randomPattern = pattern.contains("random");
        
        // An unrecognised pattern such as "stripes" falls back to vertical striping rather than
        // throwing.
        if (!vertical && !horizontal && !diagonal && !diagonalInv && !randomPattern) {
            vertical = true;
        }
        
        // Each cell needs six entries per face because renderSphereColor draws each side of a cell
        // as two triangles of three vertices. With neither face enabled, an empty array is
        // returned before the stripe counts are used.
        int facesCount = 0;
        if (options.renderFrontFaces) facesCount += 6;
        if (options.renderBackFaces) facesCount += 6;
        if (facesCount == 0) return new DColor[0];
        
        int hStripes = options.horizontalStripes;
        int vStripes = options.verticalStripes;
        // Example: 4 horizontal and 8 vertical stripes with both faces give 4 * 8 * 12 = 384
        // entries. If exactly one stripe count is negative, the product is negative and the
        // allocation throws NegativeArraySizeException.
        DColor[] colors = new DColor[hStripes * vStripes * facesCount];
        int idx = 0;
        
        // The Random is created only for the random pattern and is seeded with seed, so the same
        // seed, base colors and stripe counts reproduce the same cell colors.
        Random rand = null;
        if (randomPattern) {
            rand = new Random(seed);
        }
        
        for (int lat = 0; lat < hStripes; lat++) {
            for (int lon = 0; lon < vStripes; lon++) {
                DColor color;
                
                if (randomPattern) {
                    // Draws once per cell in lat-then-lon order, so changing the loop order
                    // changes which cell gets which color for a given seed.
                    color = baseColors[rand.nextInt(baseColors.length)];
                } else if (vertical) {
                    // Vertical stripes cycle through baseColors by longitude. With three colors,
                    // lon 0 to 4 take indices 0, 1, 2, 0, 1, and this repeats for every latitude.
                    color = baseColors[lon % baseColors.length];
                } else if (horizontal) {
                    // Horizontal stripes cycle by latitude instead, so every cell in one latitude
                    // ring shares a color.
                    color = baseColors[lat % baseColors.length];
                } else if (diagonal) {
                    // Cells with equal lat + lon share a color, which produces diagonal bands.
                    // With three colors, (lat 1, lon 1) and (lat 0, lon 2) both take index 2.
                    int diagIndex = (lat + lon) % baseColors.length;
                    color = baseColors[diagIndex];
                } else if (diagonalInv) {
                    // floorMod keeps the index non-negative when lon exceeds lat. With three
                    // colors, lat 0 and lon 1 give floorMod(−1, 3) = 2, whereas the % operator
                    // would give −1.
                    int diagIndex = Math.floorMod(lat - lon, baseColors.length);
                    color = baseColors[diagIndex];
                } else {
                    color = baseColors[lon % baseColors.length];
                }
                
                // The cell's color is repeated facesCount times so every vertex of that cell,
                // front and back, gets the same color.
                for (int i = 0; i < facesCount; i++) {
                    colors[idx++] = color;
                }
            }
        }
        return colors;
    }

    /**
     * Produces exactly the segments * 12 * facesCount entries that renderCylinderColor requires
     * for the same options, laid out in its side, top cap, bottom cap order. The result therefore
     * passes that method's length check when used as options.colors with useMultiColor set.
     */
    public static DColor[] generateCylinderColors(DColor[] baseColors, RenderOptions options) {
        // The six base colors are fixed by position, and the exception message lists the role of
        // each index.
        if (baseColors == null || baseColors.length != 6) {
            throw new IllegalArgumentException("baseColors must have exactly 6 colors: bottom center, bottom edges, side bottom, side top, top edges, top center");
        }
        
        // This check runs before facesCount is computed, so too few segments throws even when no
        // face is enabled.
        if (options.segments < 3) {
            throw new IllegalArgumentException("Cylinder must have at least 3 segments");
        }

        int segments = options.segments;
        int facesCount = 0;
        
        if (options.renderFrontFaces) facesCount++;
        if (options.renderBackFaces) facesCount++;
        
        // Example: 8 segments with only front faces give 8 * 12 = 96 entries. With neither face
        // enabled the array is empty, and the loops below write nothing.
        int totalVertices = segments * 12 * facesCount;
        DColor[] colors = new DColor[totalVertices];
        
        DColor bottomCenter = baseColors[0];
        DColor bottomEdges = baseColors[1];
        DColor sideBottom = baseColors[2];
        DColor sideTop = baseColors[3];
        DColor topEdges = baseColors[4];
        DColor topCenter = baseColors[5];
        
        int colorIndex = 0;
        
        // Every pass walks all segments and, within each segment, writes the front entries before
        // the back entries, mirroring the loop nesting in renderCylinderColor.
        for (int i = 0; i < options.segments; i++) {
            if (options.renderFrontFaces) {
                // Without multi-color, the front side entries follow renderCylinderColor's front
                // vertex order: bottomRing[i], topRing[i], topRing[next], bottomRing[i],
                // topRing[next], bottomRing[next]. As a result, every bottom-ring vertex gets
                // sideBottom and every top-ring vertex gets sideTop.
                if (!options.useMultiColor) {
                    colors[colorIndex++] = sideBottom;
                    colors[colorIndex++] = sideTop;
                    colors[colorIndex++] = sideTop;
                    colors[colorIndex++] = sideBottom;
                    colors[colorIndex++] = sideTop;
                    colors[colorIndex++] = sideBottom;
                } else {
                    // The array slot on the left is evaluated before the right-hand side reads
                    // colorIndex, so slot k receives baseColors[(k + 1) % 6]. Slot 0 takes index 1
                    // and slot 5 takes index 0. These entries cycle through all six base colors
                    // regardless of their named roles.
                    colors[colorIndex++] = baseColors[colorIndex % baseColors.length];
                    colors[colorIndex++] = baseColors[colorIndex % baseColors.length];
                    colors[colorIndex++] = baseColors[colorIndex % baseColors.length];
                    colors[colorIndex++] = baseColors[colorIndex % baseColors.length];
                    colors[colorIndex++] = baseColors[colorIndex % baseColors.length];
                    colors[colorIndex++] = baseColors[colorIndex % baseColors.length];
                }
            }
            
            if (options.renderBackFaces) {
                // Back side entries follow renderCylinderColor's back order: bottomRing[i],
                // topRing[next], topRing[i], bottomRing[i], bottomRing[next], topRing[next]. That
                // is why the pattern here is bottom, top, top, bottom, bottom, top.
                if (!options.useMultiColor) {
                    colors[colorIndex++] = sideBottom;
                    colors[colorIndex++] = sideTop;
                    colors[colorIndex++] = sideTop;
                    colors[colorIndex++] = sideBottom;
                    colors[colorIndex++] = sideBottom;
                    colors[colorIndex++] = sideTop;
                } else {
                    colors[colorIndex++] = baseColors[colorIndex % baseColors.length];
                    colors[colorIndex++] = baseColors[colorIndex % baseColors.length];
                    colors[colorIndex++] = baseColors[colorIndex % baseColors.length];
                    colors[colorIndex++] = baseColors[colorIndex % baseColors.length];
                    colors[colorIndex++] = baseColors[colorIndex % baseColors.length];
                    colors[colorIndex++] = baseColors[colorIndex % baseColors.length];
                }
            }
        }
        // The top cap pass writes one triangle per segment per enabled face, center first,
        // matching the topCenter, ring, ring order used when drawing.
        for (int i = 0; i < options.segments; i++) {
            if (options.renderFrontFaces) {
                if (!options.useMultiColor) {
                    colors[colorIndex++] = topCenter;
                    colors[colorIndex++] = topEdges;
                    colors[colorIndex++] = topEdges;
                } else {
                    colors[colorIndex++] = baseColors[colorIndex % baseColors.length];
                    colors[colorIndex++] = baseColors[colorIndex % baseColors.length];
                    colors[colorIndex++] = baseColors[colorIndex % baseColors.length];
                }
            }
            
            if (options.renderBackFaces) {
                if (!options.useMultiColor) {
                    colors[colorIndex++] = topCenter;
                    colors[colorIndex++] = topEdges;
                    colors[colorIndex++] = topEdges;
                } else {
                    colors[colorIndex++] = baseColors[colorIndex % baseColors.length];
                    colors[colorIndex++] = baseColors[colorIndex % baseColors.length];
                    colors[colorIndex++] = baseColors[colorIndex % baseColors.length];
                }
            }
        }
        // The bottom cap pass has the same shape as the top cap but uses the bottom colors. After
        // it, colorIndex equals segments * 6 * facesCount + 2 * segments * 3 * facesCount, which
        // is the array length.
        for (int i = 0; i < options.segments; i++) {
            if (options.renderFrontFaces) {
                if (!options.useMultiColor) {
                    colors[colorIndex++] = bottomCenter;
                    colors[colorIndex++] = bottomEdges;
                    colors[colorIndex++] = bottomEdges;
                } else {
                    colors[colorIndex++] = baseColors[colorIndex % baseColors.length];
                    colors[colorIndex++] = baseColors[colorIndex % baseColors.length];
                    colors[colorIndex++] = baseColors[colorIndex % baseColors.length];
                }
            }
            if (options.renderBackFaces) {
                if (!options.useMultiColor) {
                    colors[colorIndex++] = bottomCenter;
                    colors[colorIndex++] = bottomEdges;
                    colors[colorIndex++] = bottomEdges;
                } else {
                    colors[colorIndex++] = baseColors[colorIndex % baseColors.length];
                    colors[colorIndex++] = baseColors[colorIndex % baseColors.length];
                    colors[colorIndex++] = baseColors[colorIndex % baseColors.length];
                }
            }
        }
        
        return colors;
    }
        
    /**
     * Draws one triangle, either in a single color or with one color per corner (colors[0] on v1,
     * colors[1] on v2, colors[2] on v3). With both faces enabled, six vertices go into one
     * TRIANGLES build.
     */
    public static void renderTriangleColor(Matrix4f baseMat, Vec3 v1, Vec3 v2, Vec3 v3, RenderOptions options) {
        
        // new Matrix4f(baseMat) makes a copy, so mul changes only the copy and baseMat is
        // untouched. Because the options transform sits on the right, it is applied to the
        // vertices before baseMat.
        Matrix4f mat = new Matrix4f(baseMat).mul(createTransformMatrix(options.offset, options.rotationDegrees, options.scale, options.pivot));
        
        // All state set here stays in effect after return except blend, which is disabled at the
        // end. The depth test stays enabled and the shader stays set.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableDepthTest();
        RenderSystem.depthFunc(515);
        
        // Every solid-color draw in this class uses this shader and the format f_85815_. Each
        // vertex below passes mat, three float coordinates and the r, g, b and a accessors of a
        // DColor.
        RenderSystem.setShader(GameRenderer::m_172811_);
        Tesselator tess = Tesselator.m_85913_();
        BufferBuilder buffer = tess.m_85915_();
        // The build is opened in TRIANGLES mode, so every three vertices written form one
        // triangle.
        buffer.m_166779_(VertexFormat.Mode.TRIANGLES, DefaultVertexFormat.f_85815_);

        if(options.renderFrontFaces) {
            if(!options.useMultiColor) {
                // The single color is required only when a face is drawn; with neither face
                // enabled, a null color is never checked.
                if(options.color == null) {throw new IllegalArgumentException("renderTriangleColor requires a color");}
                DColor color = options.color;
                buffer.m_252986_(mat, (float) v1.f_82479_, (float) v1.f_82480_, (float) v1.f_82481_).m_85950_(color.r(), color.g(), color.b(), color.a()).m_5752_();
                buffer.m_252986_(mat, (float) v2.f_82479_, (float) v2.f_82480_, (float) v2.f_82481_).m_85950_(color.r(), color.g(), color.b(), color.a()).m_5752_();
                buffer.m_252986_(mat, (float) v3.f_82479_, (float) v3.f_82480_, (float) v3.f_82481_).m_85950_(color.r(), color.g(), color.b(), color.a()).m_5752_();
            } else {
                // && binds tighter than ||, so the condition reads length < 3 || (length > 3 &&
                // !ignoreWarningExceptions). Two colors always throw, and four throw unless the
                // flag is set. With the flag set, the fourth and later entries are ignored. colors
                // is read without a null check, so it must be non-null in multi-color mode.
                if(options.colors.length < 3 || options.colors.length > 3 && !ignoreWarningExceptions) {throw new IllegalArgumentException("renderTriangleColor must have exactly 3 colors (" + options.colors.length + " supplied)");}
                DColor c0 = options.colors[0];
                DColor c1 = options.colors[1];
                DColor c2 = options.colors[2];
                buffer.m_252986_(mat, (float) v1.f_82479_, (float) v1.f_82480_, (float) v1.f_82481_).m_85950_(c0.r(), c0.g(), c0.b(), c0.a()).m_5752_();
                buffer.m_252986_(mat, (float) v2.f_82479_, (float) v2.f_82480_, (float) v2.f_82481_).m_85950_(c1.r(), c1.g(), c1.b(), c1.a()).m_5752_();
                buffer.m_252986_(mat, (float) v3.f_82479_, (float) v3.f_82480_, (float) v3.f_82481_).m_85950_(c2.r(), c2.g(), c2.b(), c2.a()).m_5752_();
            }
        }
        if(options.renderBackFaces) {
            if(!options.useMultiColor) {
                if(options.color == null) {throw new IllegalArgumentException("renderTriangleColor requires a color");}
                DColor color = options.color;
                // The back face writes v1, v3, v2, which reverses the winding so the same triangle
                // is also emitted facing the other way.
                buffer.m_252986_(mat, (float) v1.f_82479_, (float) v1.f_82480_, (float) v1.f_82481_).m_85950_(color.r(), color.g(), color.b(), color.a()).m_5752_();
                buffer.m_252986_(mat, (float) v3.f_82479_, (float) v3.f_82480_, (float) v3.f_82481_).m_85950_(color.r(), color.g(), color.b(), color.a()).m_5752_();
                buffer.m_252986_(mat, (float) v2.f_82479_, (float) v2.f_82480_, (float) v2.f_82481_).m_85950_(color.r(), color.g(), color.b(), color.a()).m_5752_();
            } else {
                if(options.colors.length < 3 || options.colors.length > 3 && !ignoreWarningExceptions) {throw new IllegalArgumentException("renderTriangleColor must have exactly 3 colors (" + options.colors.length + " supplied)");}
                DColor c0 = options.colors[0]; 
                DColor c1 = options.colors[1]; 
                DColor c2 = options.colors[2]; 
                // Each corner keeps its color on the back face: v3 still takes colors[2] and v2
                // takes colors[1]. Only the emission order changes.
                buffer.m_252986_(mat, (float) v1.f_82479_, (float) v1.f_82480_, (float) v1.f_82481_).m_85950_(c0.r(), c0.g(), c0.b(), c0.a()).m_5752_();
                buffer.m_252986_(mat, (float) v3.f_82479_, (float) v3.f_82480_, (float) v3.f_82481_).m_85950_(c2.r(), c2.g(), c2.b(), c2.a()).m_5752_();
                buffer.m_252986_(mat, (float) v2.f_82479_, (float) v2.f_82480_, (float) v2.f_82481_).m_85950_(c1.r(), c1.g(), c1.b(), c1.a()).m_5752_();
            }
        }

        tess.m_85914_();
        RenderSystem.disableBlend();
    }

    /**
     * Draws a textured quad as two triangles, v1-v2-v3 and v1-v3-v4, so the four points must be
     * given in order around the quad. No color field is read.
     */
    public static void renderQuadTexture(Matrix4f baseMat, Vec3 v1, Vec3 v2, Vec3 v3, Vec3 v4, RenderOptions options) {
        
        Matrix4f mat = new Matrix4f(baseMat).mul(createTransformMatrix(options.offset, options.rotationDegrees, options.scale, options.pivot));
        
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableDepthTest();
        RenderSystem.depthFunc(515);
        
        RenderSystem.setShader(GameRenderer::m_172817_);
        // options.texture is bound to shader texture slot 0 before any vertex is written; it is
        // not checked for null here.
        RenderSystem.setShaderTexture(0, options.texture);
        Tesselator tess = Tesselator.m_85913_();
        BufferBuilder buffer = tess.m_85915_();
        // This build uses the format f_85817_, and each vertex passes two floats through m_7421_
        // where the color draws pass a color.
        buffer.m_166779_(VertexFormat.Mode.TRIANGLES, DefaultVertexFormat.f_85817_);

        if(options.renderFrontFaces) {
            
            // The float pairs are fixed per corner: v1 (0, 0), v2 (1, 0), v3 (1, 1), v4 (0, 1).
            buffer.m_252986_(mat, (float) v1.f_82479_, (float) v1.f_82480_, (float) v1.f_82481_).m_7421_(0f, 0f).m_5752_();
            buffer.m_252986_(mat, (float) v2.f_82479_, (float) v2.f_82480_, (float) v2.f_82481_).m_7421_(1f, 0f).m_5752_();
            buffer.m_252986_(mat, (float) v3.f_82479_, (float) v3.f_82480_, (float) v3.f_82481_).m_7421_(1f, 1f).m_5752_();
            buffer.m_252986_(mat, (float) v1.f_82479_, (float) v1.f_82480_, (float) v1.f_82481_).m_7421_(0f, 0f).m_5752_();
            buffer.m_252986_(mat, (float) v3.f_82479_, (float) v3.f_82480_, (float) v3.f_82481_).m_7421_(1f, 1f).m_5752_();
            buffer.m_252986_(mat, (float) v4.f_82479_, (float) v4.f_82480_, (float) v4.f_82481_).m_7421_(0f, 1f).m_5752_();

        }
        
        if(options.renderBackFaces) {
            
            // The back face uses v1-v4-v3 and v1-v3-v2, which reverses the winding. Each corner
            // keeps the same pair of floats it has on the front face.
            buffer.m_252986_(mat, (float) v1.f_82479_, (float) v1.f_82480_, (float) v1.f_82481_).m_7421_(0f, 0f).m_5752_();
            buffer.m_252986_(mat, (float) v4.f_82479_, (float) v4.f_82480_, (float) v4.f_82481_).m_7421_(0f, 1f).m_5752_();
            buffer.m_252986_(mat, (float) v3.f_82479_, (float) v3.f_82480_, (float) v3.f_82481_).m_7421_(1f, 1f).m_5752_();
            buffer.m_252986_(mat, (float) v1.f_82479_, (float) v1.f_82480_, (float) v1.f_82481_).m_7421_(0f, 0f).m_5752_();
            buffer.m_252986_(mat, (float) v3.f_82479_, (float) v3.f_82480_, (float) v3.f_82481_).m_7421_(1f, 1f).m_5752_();
            buffer.m_252986_(mat, (float) v2.f_82479_, (float) v2.f_82480_, (float) v2.f_82481_).m_7421_(1f, 0f).m_5752_();
            
        }
        
        tess.m_85914_();
        RenderSystem.disableBlend();
    }

    /**
     * Tessellates a sphere around center with the given radius. It uses horizontalStripes bands of
     * polar angle and verticalStripes sectors of azimuth, and draws each cell as two triangles per
     * enabled face. center and radius place the vertices directly; options.offset, rotation, scale
     * and pivot act on top of that through the matrix.
     */
    public static void renderSphereColor(Matrix4f baseMat, Vec3 center, float radius, RenderOptions options) {
        
        Matrix4f mat = new Matrix4f(baseMat).mul(createTransformMatrix(options.offset, options.rotationDegrees, options.scale, options.pivot));
        
        DColor[] colors = null;
        int facesCount = 0;
        if(options.renderFrontFaces) {facesCount += 6;}
        if(options.renderBackFaces) {facesCount += 6;}
        // This length must equal generateColorListSphere's output for the same options. Example: 4
        // × 8 stripes with front faces only need 4 * 8 * 6 = 192 colors. The check is exact, so
        // extra entries also throw.
        int requiredColorsLength = options.horizontalStripes * options.verticalStripes * facesCount;      
        
        // All validation happens before any RenderSystem call, so invalid options throw without
        // changing render state.
        if(options.useMultiColor) {
            if(options.colors == null || options.colors.length != requiredColorsLength) {
                throw new IllegalArgumentException("renderSphereColor requires colors length of " + requiredColorsLength + " (" + (options.colors == null ? 0 : options.colors.length) + " supplied)");
            }
            colors = options.colors;
        } else {
            if(options.color == null) {throw new IllegalArgumentException("renderSphereColor requires a color if useMultiColor is false");}
        }
        
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableDepthTest();
        RenderSystem.depthFunc(515);
        
        RenderSystem.setShader(GameRenderer::m_172811_);
        Tesselator tess = Tesselator.m_85913_();
        BufferBuilder buffer = tess.m_85915_();
        buffer.m_166779_(VertexFormat.Mode.TRIANGLES, DefaultVertexFormat.f_85815_);

        int colorIndex = 0;
        
        // theta runs from 0 to PI in horizontalStripes steps, and phi runs from 0 to 2 PI in
        // verticalStripes steps. Example: with 4 stripes, lat 1 covers theta from PI/4 (about
        // 0.785) to PI/2 (about 1.571).
        for(int lat = 0; lat < options.horizontalStripes; lat++) {
            
            float theta1 = (float)(lat * Math.PI / options.horizontalStripes);
            float theta2 = (float)((lat + 1) * Math.PI / options.horizontalStripes);
            
            for(int lon = 0; lon < options.verticalStripes; lon++) {
                
                float phi1 = (float)(lon * 2 * Math.PI / options.verticalStripes);
                float phi2 = (float)((lon + 1) * 2 * Math.PI / options.verticalStripes);
                
                // Uses spherical coordinates with the second component as the pole axis: theta 0
                // gives center plus radius along that axis, and theta PI gives the opposite point.
                // The cell corners are v1 (theta1, phi1), v2 (theta2, phi1), v3 (theta2, phi2) and
                // v4 (theta1, phi2).
                Vec3 v1 = new Vec3(
                    center.f_82479_ + radius * Math.sin(theta1) * Math.cos(phi1),
                    center.f_82480_ + radius * Math.cos(theta1),
                    center.f_82481_ + radius * Math.sin(theta1) * Math.sin(phi1)
                );
                
                Vec3 v2 = new Vec3(
                    center.f_82479_ + radius * Math.sin(theta2) * Math.cos(phi1),
                    center.f_82480_ + radius * Math.cos(theta2),
                    center.f_82481_ + radius * Math.sin(theta2) * Math.sin(phi1)
                );
                
                Vec3 v3 = new Vec3(
                    center.f_82479_ + radius * Math.sin(theta2) * Math.cos(phi2),
                    center.f_82480_ + radius * Math.cos(theta2),
                    center.f_82481_ + radius * Math.sin(theta2) * Math.sin(phi2)
                );
                
                Vec3 v4 = new Vec3(
                    center.f_82479_ + radius * Math.sin(theta1) * Math.cos(phi2),
                    center.f_82480_ + radius * Math.cos(theta1),
                    center.f_82481_ + radius * Math.sin(theta1) * Math.sin(phi2)
                );
                // In the first band theta1 is 0, so v1 and v4 coincide at the pole and the
                // v1-v3-v4 triangle has no area. In the last band theta2 is PI, so v2 and v3
                // coincide in the same way. These vertices are still emitted and still consume
                // colors.
                if(options.renderFrontFaces) {
                    
                    if (!options.useMultiColor) {
                        DColor c = options.color;
                        buffer.m_252986_(mat, (float) v1.f_82479_, (float) v1.f_82480_, (float) v1.f_82481_) .m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                        buffer.m_252986_(mat, (float) v2.f_82479_, (float) v2.f_82480_, (float) v2.f_82481_) .m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                        buffer.m_252986_(mat, (float) v3.f_82479_, (float) v3.f_82480_, (float) v3.f_82481_) .m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                        buffer.m_252986_(mat, (float) v1.f_82479_, (float) v1.f_82480_, (float) v1.f_82481_) .m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                        buffer.m_252986_(mat, (float) v3.f_82479_, (float) v3.f_82480_, (float) v3.f_82481_) .m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                        buffer.m_252986_(mat, (float) v4.f_82479_, (float) v4.f_82480_, (float) v4.f_82481_) .m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                    } else {
                        // colorIndex advances once per vertex across all cells. Any array passed
                        // in must therefore hold six front entries and then six back entries per
                        // cell, with cells in lat-then-lon order.
                        buffer.m_252986_(mat, (float) v1.f_82479_, (float) v1.f_82480_, (float) v1.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                        colorIndex++;
                        buffer.m_252986_(mat, (float) v2.f_82479_, (float) v2.f_82480_, (float) v2.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                        colorIndex++;
                        buffer.m_252986_(mat, (float) v3.f_82479_, (float) v3.f_82480_, (float) v3.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                        colorIndex++;
                        buffer.m_252986_(mat, (float) v1.f_82479_, (float) v1.f_82480_, (float) v1.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                        colorIndex++;
                        buffer.m_252986_(mat, (float) v3.f_82479_, (float) v3.f_82480_, (float) v3.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                        colorIndex++;
                        buffer.m_252986_(mat, (float) v4.f_82479_, (float) v4.f_82480_, (float) v4.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                        colorIndex++;
                    }
                }
                
                if(options.renderBackFaces) {
                    
                    if (!options.useMultiColor) {
                        DColor c = options.color;
                        // Back faces use v1-v3-v2 and v1-v4-v3, which are the front triangles with
                        // their winding reversed.
                        buffer.m_252986_(mat, (float) v1.f_82479_, (float) v1.f_82480_, (float) v1.f_82481_) .m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                        buffer.m_252986_(mat, (float) v3.f_82479_, (float) v3.f_82480_, (float) v3.f_82481_) .m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                        buffer.m_252986_(mat, (float) v2.f_82479_, (float) v2.f_82480_, (float) v2.f_82481_) .m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                        buffer.m_252986_(mat, (float) v1.f_82479_, (float) v1.f_82480_, (float) v1.f_82481_) .m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                        buffer.m_252986_(mat, (float) v4.f_82479_, (float) v4.f_82480_, (float) v4.f_82481_) .m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                        buffer.m_252986_(mat, (float) v3.f_82479_, (float) v3.f_82480_, (float) v3.f_82481_) .m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                    } else {
                        buffer.m_252986_(mat, (float) v1.f_82479_, (float) v1.f_82480_, (float) v1.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                        colorIndex++;
                        buffer.m_252986_(mat, (float) v3.f_82479_, (float) v3.f_82480_, (float) v3.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                        colorIndex++;
                        buffer.m_252986_(mat, (float) v2.f_82479_, (float) v2.f_82480_, (float) v2.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                        colorIndex++;
                        buffer.m_252986_(mat, (float) v1.f_82479_, (float) v1.f_82480_, (float) v1.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                        colorIndex++;
                        buffer.m_252986_(mat, (float) v4.f_82479_, (float) v4.f_82480_, (float) v4.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                        colorIndex++;
                        buffer.m_252986_(mat, (float) v3.f_82479_, (float) v3.f_82480_, (float) v3.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                        colorIndex++;
                    }
                }
            }
        }
        tess.m_85914_();
        RenderSystem.disableBlend();
    }

    /**
     * Draws a closed cylinder centred on center, with its axis along the second component. It
     * writes side quads between a top ring and a bottom ring, then a cap on each end, all as
     * triangles in one build. options.radius and options.height size the cylinder, and segments
     * sets the number of points in each ring.
     */
    public static void renderCylinderColor(Matrix4f baseMat, Vec3 center, RenderOptions options) {

        // Validation of segments, radius, height and colors all runs before any render state is
        // touched.
        if(options.segments < 3) {throw new IllegalArgumentException("Cylinder must have at least 3 segments");}
        if(options.radius <= 0) {throw new IllegalArgumentException("Radius must be positive");}
        if(options.height <= 0) {throw new IllegalArgumentException("Height must be positive");}
        
        Matrix4f mat = new Matrix4f(baseMat).mul(createTransformMatrix(options.offset, options.rotationDegrees, options.scale, options.pivot));
        
        DColor[] colors = null;
        int facesCount = 0;
        if(options.renderFrontFaces) {facesCount += 1;}
        if(options.renderBackFaces) {facesCount += 1;}
        // Example: 8 segments with both sides gives 8 * 12 * 2 = 192 colors. They are consumed as
        // each segment's side quad (six front, then six back), then the top cap (three front, then
        // three back per segment), then the bottom cap in the same way.
        int requiredColorsLength = options.segments * 12 * facesCount;
        
        if(options.useMultiColor) {
            if(options.colors == null || options.colors.length != requiredColorsLength) {
                throw new IllegalArgumentException("renderCylinderColor requires colors length of " + requiredColorsLength + " (" + (options.colors == null ? 0 : options.colors.length) + " supplied)");
            }
            colors = options.colors;
        } else {
            if(options.color == null) {throw new IllegalArgumentException("renderCylinderColor requires a color if useMultiColor is false");}
        }
        
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableDepthTest();
        RenderSystem.depthFunc(515);
        
        RenderSystem.setShader(GameRenderer::m_172811_);
        Tesselator tess = Tesselator.m_85913_();
        BufferBuilder buffer = tess.m_85915_();
        buffer.m_166779_(VertexFormat.Mode.TRIANGLES, DefaultVertexFormat.f_85815_);

        int colorIndex = 0;
        
        // The cylinder spans height/2 above and below center. For example, a center at 64 with
        // height 2 runs from 63 to 65.
        Vec3 topCenter = new Vec3(center.f_82479_, center.f_82480_ + options.height / 2.0F, center.f_82481_);
        Vec3 bottomCenter = new Vec3(center.f_82479_, center.f_82480_ - options.height / 2.0F, center.f_82481_);
        
        // Ring points are computed once and shared by the side pass and both cap passes, so
        // adjacent triangles meet at identical coordinates.
        Vec3[] topRing = new Vec3[options.segments];
        Vec3[] bottomRing = new Vec3[options.segments];
        
        // Ring point i sits at angle 2 PI i / segments. With 4 segments, i = 1 is a quarter turn:
        // the first component stays about equal to center's, and the third becomes center's plus
        // radius. The top and bottom rings share the same horizontal positions.
        for(int i = 0; i < options.segments; i++) {
            double angle = 2 * Math.PI * i / options.segments;
            float x = (float)(center.f_82479_ + options.radius * (float) Math.cos(angle));
            float z = (float)(center.f_82481_ + options.radius * (float) Math.sin(angle));
            
            topRing[i] = new Vec3(x, topCenter.f_82480_, z);
            bottomRing[i] = new Vec3(x, bottomCenter.f_82480_, z);
        }
        
        for(int i = 0; i < options.segments; i++) {
            // next wraps the last index back to 0, so the final side quad closes the ring; with 4
            // segments, i = 3 pairs with 0.
            int next = (i + 1) % options.segments;
            
            
            // Each front side quad is two triangles: bottom[i], top[i], top[next] and bottom[i],
            // top[next], bottom[next].
            if(options.renderFrontFaces) {
                if (!options.useMultiColor) {
                    DColor c = options.color;
                    buffer.m_252986_(mat, (float) bottomRing[i].f_82479_, (float) bottomRing[i].f_82480_, (float) bottomRing[i].f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                    buffer.m_252986_(mat, (float) topRing[i].f_82479_, (float) topRing[i].f_82480_, (float) topRing[i].f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                    buffer.m_252986_(mat, (float) topRing[next].f_82479_, (float) topRing[next].f_82480_, (float) topRing[next].f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                    buffer.m_252986_(mat, (float) bottomRing[i].f_82479_, (float) bottomRing[i].f_82480_, (float) bottomRing[i].f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                    buffer.m_252986_(mat, (float) topRing[next].f_82479_, (float) topRing[next].f_82480_, (float) topRing[next].f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                    buffer.m_252986_(mat, (float) bottomRing[next].f_82479_, (float) bottomRing[next].f_82480_, (float) bottomRing[next].f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                } else {
                    buffer.m_252986_(mat, (float) bottomRing[i].f_82479_, (float) bottomRing[i].f_82480_, (float) bottomRing[i].f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                    colorIndex++;
                    buffer.m_252986_(mat, (float) topRing[i].f_82479_, (float) topRing[i].f_82480_, (float) topRing[i].f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                    colorIndex++;
                    buffer.m_252986_(mat, (float) topRing[next].f_82479_, (float) topRing[next].f_82480_, (float) topRing[next].f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                    colorIndex++;
                    buffer.m_252986_(mat, (float) bottomRing[i].f_82479_, (float) bottomRing[i].f_82480_, (float) bottomRing[i].f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                    colorIndex++;
                    buffer.m_252986_(mat, (float) topRing[next].f_82479_, (float) topRing[next].f_82480_, (float) topRing[next].f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                    colorIndex++;
                    buffer.m_252986_(mat, (float) bottomRing[next].f_82479_, (float) bottomRing[next].f_82480_, (float) bottomRing[next].f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                    colorIndex++;
                }
            }
            
            
            // The back side reverses each triangle's winding: bottom[i], top[next], top[i] and
            // bottom[i], bottom[next], top[next].
            if(options.renderBackFaces) {
                if (!options.useMultiColor) {
                    DColor c = options.color;
                    buffer.m_252986_(mat, (float) bottomRing[i].f_82479_, (float) bottomRing[i].f_82480_, (float) bottomRing[i].f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                    buffer.m_252986_(mat, (float) topRing[next].f_82479_, (float) topRing[next].f_82480_, (float) topRing[next].f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                    buffer.m_252986_(mat, (float) topRing[i].f_82479_, (float) topRing[i].f_82480_, (float) topRing[i].f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                    buffer.m_252986_(mat, (float) bottomRing[i].f_82479_, (float) bottomRing[i].f_82480_, (float) bottomRing[i].f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                    buffer.m_252986_(mat, (float) bottomRing[next].f_82479_, (float) bottomRing[next].f_82480_, (float) bottomRing[next].f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                    buffer.m_252986_(mat, (float) topRing[next].f_82479_, (float) topRing[next].f_82480_, (float) topRing[next].f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                } else {
                    buffer.m_252986_(mat, (float) bottomRing[i].f_82479_, (float) bottomRing[i].f_82480_, (float) bottomRing[i].f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                    colorIndex++;
                    buffer.m_252986_(mat, (float) topRing[next].f_82479_, (float) topRing[next].f_82480_, (float) topRing[next].f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                    colorIndex++;
                    buffer.m_252986_(mat, (float) topRing[i].f_82479_, (float) topRing[i].f_82480_, (float) topRing[i].f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                    colorIndex++;
                    buffer.m_252986_(mat, (float) bottomRing[i].f_82479_, (float) bottomRing[i].f_82480_, (float) bottomRing[i].f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                    colorIndex++;
                    buffer.m_252986_(mat, (float) bottomRing[next].f_82479_, (float) bottomRing[next].f_82480_, (float) bottomRing[next].f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                    colorIndex++;
                    buffer.m_252986_(mat, (float) topRing[next].f_82479_, (float) topRing[next].f_82480_, (float) topRing[next].f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                    colorIndex++;
                }
            }
            
        }
        
        // The top cap's front face uses one triangle per segment: topCenter, ring[i], ring[next].
        for(int i = 0; i < options.segments; i++) {
            int next = (i + 1) % options.segments;
            
            
            if(options.renderFrontFaces) {
                if (!options.useMultiColor) {
                    DColor c = options.color;
                    buffer.m_252986_(mat, (float) topCenter.f_82479_, (float) topCenter.f_82480_, (float) topCenter.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                    buffer.m_252986_(mat, (float) topRing[i].f_82479_, (float) topRing[i].f_82480_, (float) topRing[i].f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                    buffer.m_252986_(mat, (float) topRing[next].f_82479_, (float) topRing[next].f_82480_, (float) topRing[next].f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                } else {
                    buffer.m_252986_(mat, (float) topCenter.f_82479_, (float) topCenter.f_82480_, (float) topCenter.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                    colorIndex++;
                    buffer.m_252986_(mat, (float) topRing[i].f_82479_, (float) topRing[i].f_82480_, (float) topRing[i].f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                    colorIndex++;
                    buffer.m_252986_(mat, (float) topRing[next].f_82479_, (float) topRing[next].f_82480_, (float) topRing[next].f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                    colorIndex++;
                }
            }
            
            
            if(options.renderBackFaces) {
                if (!options.useMultiColor) {
                    DColor c = options.color;
                    buffer.m_252986_(mat, (float) topCenter.f_82479_, (float) topCenter.f_82480_, (float) topCenter.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                    buffer.m_252986_(mat, (float) topRing[next].f_82479_, (float) topRing[next].f_82480_, (float) topRing[next].f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                    buffer.m_252986_(mat, (float) topRing[i].f_82479_, (float) topRing[i].f_82480_, (float) topRing[i].f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                } else {
                    buffer.m_252986_(mat, (float) topCenter.f_82479_, (float) topCenter.f_82480_, (float) topCenter.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                    colorIndex++;
                    buffer.m_252986_(mat, (float) topRing[next].f_82479_, (float) topRing[next].f_82480_, (float) topRing[next].f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                    colorIndex++;
                    buffer.m_252986_(mat, (float) topRing[i].f_82479_, (float) topRing[i].f_82480_, (float) topRing[i].f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                    colorIndex++;
                }
            }
            
        }
        
        // The bottom cap's front triangle lists ring[next] before ring[i], the opposite of the top
        // cap. As a result, the two caps have opposite winding when viewed from the same direction
        // along the axis, and the bottom cap's back triangle uses the top cap's front order.
        for(int i = 0; i < options.segments; i++) {
            int next = (i + 1) % options.segments;
            
            if(options.renderFrontFaces) {
                if (!options.useMultiColor) {
                    DColor c = options.color;
                    buffer.m_252986_(mat, (float) bottomCenter.f_82479_, (float) bottomCenter.f_82480_, (float) bottomCenter.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                    buffer.m_252986_(mat, (float) bottomRing[next].f_82479_, (float) bottomRing[next].f_82480_, (float) bottomRing[next].f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                    buffer.m_252986_(mat, (float) bottomRing[i].f_82479_, (float) bottomRing[i].f_82480_, (float) bottomRing[i].f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                } else {
                    buffer.m_252986_(mat, (float) bottomCenter.f_82479_, (float) bottomCenter.f_82480_, (float) bottomCenter.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                    colorIndex++;
                    buffer.m_252986_(mat, (float) bottomRing[next].f_82479_, (float) bottomRing[next].f_82480_, (float) bottomRing[next].f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                    colorIndex++;
                    buffer.m_252986_(mat, (float) bottomRing[i].f_82479_, (float) bottomRing[i].f_82480_, (float) bottomRing[i].f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                    colorIndex++;
                }
            }
            
            
            if(options.renderBackFaces) {
                if (!options.useMultiColor) {
                    DColor c = options.color;
                    buffer.m_252986_(mat, (float) bottomCenter.f_82479_, (float) bottomCenter.f_82480_, (float) bottomCenter.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                    buffer.m_252986_(mat, (float) bottomRing[i].f_82479_, (float) bottomRing[i].f_82480_, (float) bottomRing[i].f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                    buffer.m_252986_(mat, (float) bottomRing[next].f_82479_, (float) bottomRing[next].f_82480_, (float) bottomRing[next].f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                } else {
                    buffer.m_252986_(mat, (float) bottomCenter.f_82479_, (float) bottomCenter.f_82480_, (float) bottomCenter.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                    colorIndex++;
                    buffer.m_252986_(mat, (float) bottomRing[i].f_82479_, (float) bottomRing[i].f_82480_, (float) bottomRing[i].f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                    colorIndex++;
                    buffer.m_252986_(mat, (float) bottomRing[next].f_82479_, (float) bottomRing[next].f_82480_, (float) bottomRing[next].f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                    colorIndex++;
                }
            }
            
        }
        
        tess.m_85914_();
        RenderSystem.disableBlend();
    }

    /**
     * This is the only draw in this class that uses QUADS mode, so each face is four vertices, v1
     * to v4 in order, with no split in this code. colors[0] to colors[3] go to v1 to v4.
     */
    public static void renderQuadColor(Matrix4f baseMat, Vec3 v1, Vec3 v2, Vec3 v3, Vec3 v4, RenderOptions options) {
        
        Matrix4f mat = new Matrix4f(baseMat).mul(createTransformMatrix(options.offset, options.rotationDegrees, options.scale, options.pivot));
        
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableDepthTest();
        RenderSystem.depthFunc(515);
        
        RenderSystem.setShader(GameRenderer::m_172811_);
        Tesselator tess = Tesselator.m_85913_();
        BufferBuilder buffer = tess.m_85915_();
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

        if (options.renderFrontFaces) {
            if (!options.useMultiColor) {
                if(options.color == null) {throw new IllegalArgumentException("renderQuadColor requires a color");}
                DColor c = options.color;
                buffer.m_252986_(mat, (float) v1.f_82479_, (float) v1.f_82480_, (float) v1.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                buffer.m_252986_(mat, (float) v2.f_82479_, (float) v2.f_82480_, (float) v2.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                buffer.m_252986_(mat, (float) v3.f_82479_, (float) v3.f_82480_, (float) v3.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                buffer.m_252986_(mat, (float) v4.f_82479_, (float) v4.f_82480_, (float) v4.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
            } else {
                // Only a null or short array throws. Entries after index 3 are ignored, and
                // ignoreWarningExceptions is not consulted.
                if(options.colors == null || options.colors.length < 4) {throw new IllegalArgumentException("renderQuadColor must have exactly 4 colors");}
                DColor c0 = options.colors[0];
                DColor c1 = options.colors[1];
                DColor c2 = options.colors[2];
                DColor c3 = options.colors[3];
                buffer.m_252986_(mat, (float) v1.f_82479_, (float) v1.f_82480_, (float) v1.f_82481_).m_85950_(c0.r(), c0.g(), c0.b(), c0.a()).m_5752_();
                buffer.m_252986_(mat, (float) v2.f_82479_, (float) v2.f_82480_, (float) v2.f_82481_).m_85950_(c1.r(), c1.g(), c1.b(), c1.a()).m_5752_();
                buffer.m_252986_(mat, (float) v3.f_82479_, (float) v3.f_82480_, (float) v3.f_82481_).m_85950_(c2.r(), c2.g(), c2.b(), c2.a()).m_5752_();
                buffer.m_252986_(mat, (float) v4.f_82479_, (float) v4.f_82480_, (float) v4.f_82481_).m_85950_(c3.r(), c3.g(), c3.b(), c3.a()).m_5752_();
            }
        }

        if(options.renderBackFaces) {
            if(!options.useMultiColor) {
                if(options.color == null) {throw new IllegalArgumentException("renderQuadColor requires a color");}
                DColor c = options.color;
                // The back face lists the corners as v4, v3, v2, v1, which reverses the winding.
                buffer.m_252986_(mat, (float) v4.f_82479_, (float) v4.f_82480_, (float) v4.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                buffer.m_252986_(mat, (float) v3.f_82479_, (float) v3.f_82480_, (float) v3.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                buffer.m_252986_(mat, (float) v2.f_82479_, (float) v2.f_82480_, (float) v2.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                buffer.m_252986_(mat, (float) v1.f_82479_, (float) v1.f_82480_, (float) v1.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
            } else {
                if(options.colors == null || options.colors.length < 4) {throw new IllegalArgumentException("renderQuadColor must have exactly 4 colors");}
                // Colors are taken in reverse as well, so v4 still gets colors[3] and v1 gets
                // colors[0]; each corner keeps one color on both faces.
                DColor c0 = options.colors[3];
                DColor c1 = options.colors[2];
                DColor c2 = options.colors[1];
                DColor c3 = options.colors[0];
                buffer.m_252986_(mat, (float) v4.f_82479_, (float) v4.f_82480_, (float) v4.f_82481_).m_85950_(c0.r(), c0.g(), c0.b(), c0.a()).m_5752_();
                buffer.m_252986_(mat, (float) v3.f_82479_, (float) v3.f_82480_, (float) v3.f_82481_).m_85950_(c1.r(), c1.g(), c1.b(), c1.a()).m_5752_();
                buffer.m_252986_(mat, (float) v2.f_82479_, (float) v2.f_82480_, (float) v2.f_82481_).m_85950_(c2.r(), c2.g(), c2.b(), c2.a()).m_5752_();
                buffer.m_252986_(mat, (float) v1.f_82479_, (float) v1.f_82480_, (float) v1.f_82481_).m_85950_(c3.r(), c3.g(), c3.b(), c3.a()).m_5752_();
            }
        }

        tess.m_85914_();
        RenderSystem.disableBlend();
    }

    /**
     * Draws a filled disk of options.radius as a triangle fan. The disk lies in the plane of the
     * first two components, at the third component of its center. The center comes from
     * options.offset while the matrix gets a zero offset, so rotation and scale about the pivot
     * also move the center.
     */
    public static void renderCircle2DColor(Matrix4f baseMat, RenderOptions options) {
        if(options.segments < 3) {throw new IllegalArgumentException("Circle must have at least 3 segments");}
        if(options.radius <= 0) {throw new IllegalArgumentException("Circle radius must be > 0");}

        // A null offset places the center at the origin.
        Vec3 center = options.offset != null ? options.offset : new Vec3(0, 0, 0);
        float radius = options.radius;

        Matrix4f mat = new Matrix4f(baseMat).mul(createTransformMatrix(new Vec3(0, 0, 0), options.rotationDegrees, options.scale, options.pivot));

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableDepthTest();
        RenderSystem.depthFunc(515);

        RenderSystem.setShader(GameRenderer::m_172811_);
        Tesselator tess = Tesselator.m_85913_();
        BufferBuilder buffer = tess.m_85915_();

        DColor[] colors = null;
        // colors[0] colors the center and colors[1] to colors[segments] color the ring points. For
        // example, 6 segments need exactly 7 colors.
        int requiredColorsLength = options.segments + 1;
        if(options.useMultiColor) {
            if(options.colors == null || options.colors.length != requiredColorsLength) {throw new IllegalArgumentException("renderCircle2DColor requires colors length " + requiredColorsLength);}
            colors = options.colors;
        } else {
            if(options.color == null) {throw new IllegalArgumentException("renderCircle2DColor requires a color");}
        }

        // Each face gets its own fan, from m_166779_ to tess.m_85914_(), because a TRIANGLE_FAN
        // shares its first vertex across all its triangles and cannot hold two separate fans. With
        // neither face enabled, no build is opened.
        if(options.renderFrontFaces) {
            buffer.m_166779_(VertexFormat.Mode.TRIANGLE_FAN, DefaultVertexFormat.f_85815_);
            if (!options.useMultiColor) {
                DColor c = options.color;
                buffer.m_252986_(mat, (float) center.f_82479_, (float) center.f_82480_, (float) center.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
            } else {
                DColor c = colors[0];
                buffer.m_252986_(mat, (float) center.f_82479_, (float) center.f_82480_, (float) center.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
            }
            // The loop runs segments + 1 times so the last point, at angle 2 PI, repeats the first
            // and closes the fan. For example, 6 segments emit 1 center vertex plus 7 ring
            // vertices.
            for(int i = 0; i <= options.segments; i++) {
                double angle = 2 * Math.PI * i / options.segments;
                float x = (float)(center.f_82479_ + radius * Math.cos(angle));
                float y = (float)(center.f_82480_ + radius * Math.sin(angle));
                if (!options.useMultiColor) {
                    DColor c = options.color;
                    buffer.m_252986_(mat, x, y, (float) center.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                } else {
                    // the closing vertex reuses the first ring color
                    DColor c = colors[(i % options.segments) + 1];
                    buffer.m_252986_(mat, x, y, (float) center.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                }
            }
            tess.m_85914_();
        }
        if(options.renderBackFaces) {
            buffer.m_166779_(VertexFormat.Mode.TRIANGLE_FAN, DefaultVertexFormat.f_85815_);
            if (!options.useMultiColor) {
                DColor c = options.color;
                buffer.m_252986_(mat, (float) center.f_82479_, (float) center.f_82480_, (float) center.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
            } else {
                DColor c = colors[0];
                buffer.m_252986_(mat, (float) center.f_82479_, (float) center.f_82480_, (float) center.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
            }
            // Walking the ring from i = segments down to 0 reverses the fan's winding. i =
            // segments maps to colors[1], the same color that i = 0 gets at the end, so the
            // closing seam matches.
            for(int i = options.segments; i >= 0; i--) {
                double angle = 2 * Math.PI * i / options.segments;
                float x = (float)(center.f_82479_ + radius * Math.cos(angle));
                float y = (float)(center.f_82480_ + radius * Math.sin(angle));
                if (!options.useMultiColor) {
                    DColor c = options.color;
                    buffer.m_252986_(mat, x, y, (float) center.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                } else {
                    DColor c = colors[(i % options.segments) + 1];
                    buffer.m_252986_(mat, x, y, (float) center.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                }
            }
            tess.m_85914_();
        }
        RenderSystem.disableBlend();
    }

    /**
     * Draws a torus whose axis is the second component. segments steps go around the major circle
     * (angle u) and horizontalStripes steps go around the tube (angle v), with each cell becoming
     * two triangles per face in one TRIANGLES build. As in renderCircle2DColor, options.offset
     * moves the vertices directly and the matrix is built with a zero offset.
     */
    public static void renderTorus(Matrix4f baseMat, RenderOptions options) {
        if(options.segments < 3) {throw new IllegalArgumentException("Torus must have at least 3 segments");}
        if(options.horizontalStripes < 3) {throw new IllegalArgumentException("Torus must have at least 3 horizontal stripes");}
        if(options.radius <= 0) {throw new IllegalArgumentException("Torus major radius must be > 0");}
        // Each radius only has to be positive; a minor radius larger than the major radius is
        // accepted.
        if(options.minorRadius <= 0) {throw new IllegalArgumentException("Torus minor radius must be > 0");}

        // A null offset centres the torus at the origin.
        Vec3 center = options.offset != null ? options.offset : new Vec3(0, 0, 0);
        float majorRadius = options.radius;
        float minorRadius = options.minorRadius;

        Matrix4f mat = new Matrix4f(baseMat).mul(createTransformMatrix(new Vec3(0, 0, 0), options.rotationDegrees, options.scale, options.pivot));

        int facesCount = 0;
        if(options.renderFrontFaces) {facesCount++;}
        if(options.renderBackFaces) {facesCount++;}
        // Each cell needs six vertices per face. Example: 8 segments and 6 stripes with both faces
        // need 8 * 6 * 6 * 2 = 576 colors, read cell by cell with i outer and j inner, front six
        // before back six.
        int requiredColorsLength = options.segments * options.horizontalStripes * 6 * facesCount;

        DColor[] colors = null;
        if(options.useMultiColor) {
            if(options.colors == null || options.colors.length != requiredColorsLength) {throw new IllegalArgumentException("renderTorus requires colors length " + requiredColorsLength);}
            colors = options.colors;
        } else {
            if(options.color == null) {throw new IllegalArgumentException("renderTorus requires a color");}
        }

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableDepthTest();
        RenderSystem.depthFunc(515);

        RenderSystem.setShader(GameRenderer::m_172811_);
        Tesselator tess = Tesselator.m_85913_();
        BufferBuilder buffer = tess.m_85915_();
        buffer.m_166779_(VertexFormat.Mode.TRIANGLES, DefaultVertexFormat.f_85815_);

        int colorIndex = 0;

        for(int i = 0; i < options.segments; i++) {
            double u0 = 2 * Math.PI * i / options.segments;
            double u1 = 2 * Math.PI * (i + 1) / options.segments;
            for(int j = 0; j < options.horizontalStripes; j++) {
                double v0 = 2 * Math.PI * j / options.horizontalStripes;
                double v1 = 2 * Math.PI * (j + 1) / options.horizontalStripes;

                // Computes the point at (u, v): the tube circle of radius minorRadius sits
                // majorRadius from the center in direction u, and its second component is
                // minorRadius * sin(v). Example: majorRadius 2, minorRadius 0.5, u = 0 and v = 0
                // give center + (2.5, 0, 0); v = PI/2 gives center + (2, 0.5, 0). The corners are
                // vtx0 (u0, v0), vtx1 (u1, v0), vtx2 (u1, v1) and vtx3 (u0, v1).
                Vec3 vtx0 = new Vec3(
                    center.f_82479_ + (majorRadius + minorRadius * Math.cos(v0)) * Math.cos(u0),
                    center.f_82480_ + minorRadius * Math.sin(v0),
                    center.f_82481_ + (majorRadius + minorRadius * Math.cos(v0)) * Math.sin(u0)
                );
                Vec3 vtx1 = new Vec3(
                    center.f_82479_ + (majorRadius + minorRadius * Math.cos(v0)) * Math.cos(u1),
                    center.f_82480_ + minorRadius * Math.sin(v0),
                    center.f_82481_ + (majorRadius + minorRadius * Math.cos(v0)) * Math.sin(u1)
                );
                Vec3 vtx2 = new Vec3(
                    center.f_82479_ + (majorRadius + minorRadius * Math.cos(v1)) * Math.cos(u1),
                    center.f_82480_ + minorRadius * Math.sin(v1),
                    center.f_82481_ + (majorRadius + minorRadius * Math.cos(v1)) * Math.sin(u1)
                );
                Vec3 vtx3 = new Vec3(
                    center.f_82479_ + (majorRadius + minorRadius * Math.cos(v1)) * Math.cos(u0),
                    center.f_82480_ + minorRadius * Math.sin(v1),
                    center.f_82481_ + (majorRadius + minorRadius * Math.cos(v1)) * Math.sin(u0)
                );

                // The front triangles are vtx0-vtx1-vtx2 and vtx0-vtx2-vtx3.
                if(options.renderFrontFaces) {
                    if (!options.useMultiColor) {
                        DColor c = options.color;
                        buffer.m_252986_(mat, (float) vtx0.f_82479_, (float) vtx0.f_82480_, (float) vtx0.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                        buffer.m_252986_(mat, (float) vtx1.f_82479_, (float) vtx1.f_82480_, (float) vtx1.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                        buffer.m_252986_(mat, (float) vtx2.f_82479_, (float) vtx2.f_82480_, (float) vtx2.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                        buffer.m_252986_(mat, (float) vtx0.f_82479_, (float) vtx0.f_82480_, (float) vtx0.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                        buffer.m_252986_(mat, (float) vtx2.f_82479_, (float) vtx2.f_82480_, (float) vtx2.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                        buffer.m_252986_(mat, (float) vtx3.f_82479_, (float) vtx3.f_82480_, (float) vtx3.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                    } else {
                        buffer.m_252986_(mat, (float) vtx0.f_82479_, (float) vtx0.f_82480_, (float) vtx0.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                        colorIndex++;
                        buffer.m_252986_(mat, (float) vtx1.f_82479_, (float) vtx1.f_82480_, (float) vtx1.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                        colorIndex++;
                        buffer.m_252986_(mat, (float) vtx2.f_82479_, (float) vtx2.f_82480_, (float) vtx2.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                        colorIndex++;
                        buffer.m_252986_(mat, (float) vtx0.f_82479_, (float) vtx0.f_82480_, (float) vtx0.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                        colorIndex++;
                        buffer.m_252986_(mat, (float) vtx2.f_82479_, (float) vtx2.f_82480_, (float) vtx2.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                        colorIndex++;
                        buffer.m_252986_(mat, (float) vtx3.f_82479_, (float) vtx3.f_82480_, (float) vtx3.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                        colorIndex++;
                    }
                }
                // The back triangles, vtx3-vtx2-vtx1 and vtx3-vtx1-vtx0, are the front triangles
                // with opposite winding.
                if(options.renderBackFaces) {
                    if (!options.useMultiColor) {
                        DColor c = options.color;
                        buffer.m_252986_(mat, (float) vtx3.f_82479_, (float) vtx3.f_82480_, (float) vtx3.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                        buffer.m_252986_(mat, (float) vtx2.f_82479_, (float) vtx2.f_82480_, (float) vtx2.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                        buffer.m_252986_(mat, (float) vtx1.f_82479_, (float) vtx1.f_82480_, (float) vtx1.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                        buffer.m_252986_(mat, (float) vtx3.f_82479_, (float) vtx3.f_82480_, (float) vtx3.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                        buffer.m_252986_(mat, (float) vtx1.f_82479_, (float) vtx1.f_82480_, (float) vtx1.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                        buffer.m_252986_(mat, (float) vtx0.f_82479_, (float) vtx0.f_82480_, (float) vtx0.f_82481_).m_85950_(c.r(), c.g(), c.b(), c.a()).m_5752_();
                    } else {
                        buffer.m_252986_(mat, (float) vtx3.f_82479_, (float) vtx3.f_82480_, (float) vtx3.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                        colorIndex++;
                        buffer.m_252986_(mat, (float) vtx2.f_82479_, (float) vtx2.f_82480_, (float) vtx2.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                        colorIndex++;
                        buffer.m_252986_(mat, (float) vtx1.f_82479_, (float) vtx1.f_82480_, (float) vtx1.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                        colorIndex++;
                        buffer.m_252986_(mat, (float) vtx3.f_82479_, (float) vtx3.f_82480_, (float) vtx3.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                        colorIndex++;
                        buffer.m_252986_(mat, (float) vtx1.f_82479_, (float) vtx1.f_82480_, (float) vtx1.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                        colorIndex++;
                        buffer.m_252986_(mat, (float) vtx0.f_82479_, (float) vtx0.f_82480_, (float) vtx0.f_82481_).m_85950_(colors[colorIndex].r(), colors[colorIndex].g(), colors[colorIndex].b(), colors[colorIndex].a()).m_5752_();
                        colorIndex++;
                    }
                }
            }
        }
        tess.m_85914_();
        RenderSystem.disableBlend();
    }

}
